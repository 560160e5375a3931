/*
 * Stand-in for the maker's stat server. On 127.0.0.1 it takes the crash report's form POST to
 * /pay/stat/collapse and answers "matched" when sign is the MD5 of content and its own secret key,
 * else "mismatched". Start: java statserver.StatServer PORT SECRET_KEY
 */
package statserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class StatServer {
	public static HttpServer start(int port, final String secretKey) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/pay/stat/collapse", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> form = new HashMap<String, String>();
				for (String pair : new BufferedReader(new InputStreamReader(exchange.getRequestBody(), "UTF-8")).readLine().split("&")) {
					String[] field = pair.split("=", 2);
					form.put(URLDecoder.decode(field[0], "UTF-8"), URLDecoder.decode(field[1], "UTF-8"));
				}
				byte[] reply = (md5Hex(form.get("content") + secretKey).equals(form.get("sign")) ? "matched" : "mismatched").getBytes("UTF-8");
				exchange.sendResponseHeaders(200, reply.length);
				exchange.getResponseBody().write(reply);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	private static String md5Hex(String text) throws IOException {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
	}
}
