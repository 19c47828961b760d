// Stand-in for Twitter's API v1.1 on 127.0.0.1: the four timelines, newest first and at most count,
// from a data file read on each request. Without the key and secret it was started with: 401.
package twitterapi;

import com.sun.net.httpserver.HttpServer;

import org.json.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class StandInTwitterServer {
	private final HttpServer server;

	public StandInTwitterServer(String consumerKey, String consumerSecret, Path dataFile) throws IOException {
		String credentials = "Basic " + Base64.getEncoder().encodeToString((consumerKey + ":" + consumerSecret).getBytes());
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/1.1/", exchange -> {
			byte[] body = {};
			int status = 401;
			if (credentials.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
				try {
					body = answer(exchange.getRequestURI(), new JSONObject(Files.readString(dataFile))).getBytes("UTF-8");
					status = 200;
				} catch (Exception ex) {
					status = 404;
				}
			}
			// Errors go out with an empty body; Twitter's API answers them with a JSON errors
			// object.
			exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/1.1/";
	}

	public void stop() {
		server.stop(0);
	}

	private static String answer(URI uri, JSONObject data) throws Exception {
		Map<String, String> query = new HashMap<>();
		for (String pair : uri.getRawQuery().split("&")) {
			query.put(pair.split("=")[0], URLDecoder.decode(pair.split("=")[1], "UTF-8"));
		}
		String endpoint = uri.getPath().substring(5);
		// The collection's tweet ids, or the list's members, as strings.
		JSONArray wanted = endpoint.equals("collections/entries.json")
				? data.getJSONObject("collections").getJSONArray(query.get("id").replace("custom-", ""))
				: endpoint.equals("lists/statuses.json")
				? data.getJSONObject("lists").getJSONArray(query.get("owner_screen_name") + "/" + query.get("slug")) : null;
		List<JSONObject> found = new ArrayList<>();
		JSONArray tweets = data.getJSONArray("tweets");
		for (int i = 0; i < tweets.length(); i++) {
			JSONObject tweet = tweets.getJSONObject(i);
			String user = tweet.getJSONObject("user").getString("screen_name");
			if (endpoint.equals("statuses/user_timeline.json") ? user.equalsIgnoreCase(query.get("screen_name"))
					: endpoint.equals("search/tweets.json") ? tweet.getString("text").toLowerCase().contains(query.get("q").toLowerCase())
					: wanted.toString().contains(JSONObject.quote(endpoint.startsWith("lists/") ? user : tweet.getString("id")))) {
				found.add(tweet);
			}
		}
		// Twitter's ids grow with time.
		found.sort((a, b) -> Long.compare(b.optLong("id"), a.optLong("id")));
		// A request without count fails here with 404; Twitter's API uses a default count instead.
		JSONArray page = new JSONArray(found.subList(0, Math.min(found.size(), Integer.parseInt(query.get("count")))));
		// Collections get a plain array here; Twitter's collections/entries answers with an object
		// holding objects and response parts.
		return endpoint.startsWith("search/") ? new JSONObject().put("statuses", page).toString() : page.toString();
	}
}
