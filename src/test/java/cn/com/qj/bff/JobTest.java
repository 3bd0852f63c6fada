package cn.com.qj.bff;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.tool.util.WebUtils;

import esb.EsbStandIn;

/**
 * The started program (real context, MockMvc) against the ESB stand-in, started once in this JVM on a free port,
 * and the Redis of this machine. Each test keeps to a tenant of its own.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class JobTest {

	protected static final ObjectMapper JSON = new ObjectMapper();

	/**
	 * This runs when the class loads, before Spring calls esbAddress, so esb.url is known when the
	 * context starts. Being static, one ESB serves every subclass in the JVM.
	 */
	private static final String ESB = startEsb();

	@Autowired
	protected MockMvc mvc;

	private static String startEsb() {
		try {
			return "http://127.0.0.1:" + new EsbStandIn("http://localhost").start(0) + "/";
		} catch (Exception e) {
			// A static initializer cannot throw checked exceptions. A failure here makes the class
			// fail to load, so every test in it fails.
			throw new IllegalStateException(e);
		}
	}

	@DynamicPropertySource
	static void esbAddress(DynamicPropertyRegistry registry) {
		registry.add("esb.url", () -> ESB);
	}

	/** calls the program's route with name, value pairs; answers the JSON of the body (null when empty) */
	protected JsonNode call(String route, Object... params) throws Exception {
		return callAs(null, route, params);
	}

	/** the same, signed in with the ticket when there is one */
	protected JsonNode callAs(String ticket, String route, Object... params) throws Exception {
		MockHttpServletRequestBuilder request = request(route, params);
		if (null != ticket) {
			request.header("ticket", ticket);
		}
		// UTF-8 is used unless the response names a charset, so Chinese messages compare equal.
		return read(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
	}

	protected MockHttpServletRequestBuilder request(String route, Object... params) {
		MockHttpServletRequestBuilder request = post(route).characterEncoding("UTF-8");
		// Params come in name, value pairs. An odd count throws ArrayIndexOutOfBoundsException,
		// and a null value is sent as the text "null".
		for (int i = 0; i < params.length; i += 2) {
			request.param(String.valueOf(params[i]), String.valueOf(params[i + 1]));
		}
		return request;
	}

	/** the name, value pairs with more pairs after them */
	protected static Object[] with(Object[] params, Object... more) {
		// copyOf pads with nulls that arraycopy then fills. For example, 2 params and 6 more give
		// 8, with the new pairs after the old.
		Object[] all = Arrays.copyOf(params, params.length + more.length);
		System.arraycopy(more, 0, all, params.length, more.length);
		return all;
	}

	protected static JsonNode read(String body) throws Exception {
		// An empty body answers null, which tests check with assertNull.
		return body.isEmpty() ? null : JSON.readTree(body);
	}

	/** stores a row through the stand-in's save call, as a try does for data that the program only reads; answers its code */
	protected static String seed(String api, Object row) throws Exception {
		// A String row is sent as it is and any other object as its JSON. A reply without dataObj
		// gives "".
		return esb(api, "mes", "row", row instanceof String ? row : JSON.writeValueAsString(row)).path("dataObj").asText();
	}

	/** reads what the program left with the ESB (stand-in), as the backend would see it */
	protected static JsonNode esb(String api, String answer, Object... params) throws Exception {
		// A HashMap keeps one value per name, so a later pair replaces an earlier one, even one
		// named api or answer.
		Map<String, String> form = new HashMap<>();
		form.put("api", api);
		form.put("answer", answer);
		for (int i = 0; i < params.length; i += 2) {
			form.put(String.valueOf(params[i]), String.valueOf(params[i + 1]));
		}
		return JSON.readTree(WebUtils.doPost(ESB, form, 5000, 5000));
	}

	/** puts a signed-in session in the cache as the sign-in service does; answers its ticket */
	protected static String signIn(String ticket, String sessionJson) {
		// The ticket itself is the cache key. commitErrors signs in twice with one ticket to
		// change the member.
		DisUtil.set(ticket, sessionJson);
		return ticket;
	}
}
