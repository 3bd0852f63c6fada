/*
 * Stand-in for the maker's cache client DisUtil (com.yqbsoft.laser), written from its callers in this project:
 * hands on to Redis through Jedis (host and port set by connect, default 127.0.0.1:6379).
 */
package com.yqbsoft.laser.service.esb.core.cache.dis;

import java.util.Map;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class DisUtil {

	private static JedisPool pool = new JedisPool("127.0.0.1", 6379);

	public static void connect(String host, int port) {
		pool = new JedisPool(host, port);
	}

	public static String getRemot(String key) {
		try (Jedis jedis = pool.getResource()) {
			return jedis.get(key);
		}
	}

	public static void set(String key, String value) {
		try (Jedis jedis = pool.getResource()) {
			jedis.set(key, value);
		}
	}

	public static Map<String, String> getMapAll(String key) {
		try (Jedis jedis = pool.getResource()) {
			return jedis.hgetAll(key);
		}
	}

	public static String getMap(String key, String field) {
		try (Jedis jedis = pool.getResource()) {
			return jedis.hget(key, field);
		}
	}
}
