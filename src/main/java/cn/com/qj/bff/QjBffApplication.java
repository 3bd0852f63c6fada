/*
 * Boots the Spring application and, once this bean is built, passes the redis.host and redis.port
 * properties to DisUtil.connect so the cache client is set up during startup.
 */
package cn.com.qj.bff;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;

@SpringBootApplication
public class QjBffApplication {

	public static void main(String[] args) {
		SpringApplication.run(QjBffApplication.class, args);
	}

	@Autowired
	void connectCache(@Value("${redis.host}") String host, @Value("${redis.port}") int port) {
		DisUtil.connect(host, port);
	}
}
