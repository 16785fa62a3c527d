// Stand-in for an Ollama LLM server: answers POST /api/chat on a loopback port with the last user message of the
// request (a typed "\n" becomes a line break), so what is typed drives every path of the chat.
package example;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class LlmStandIn {
    private final HttpServer server;
    /** Every chat request received, in order. */
    public final List<JsonObject> requests = new CopyOnWriteArrayList<>();

    /** Starts on a free loopback port. */
    public LlmStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/chat", this::chat);
        server.start();
    }

    /** The address to point the mod at. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void chat(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        requests.add(request);
        String content = "";
        for (JsonElement message : request.getAsJsonArray("messages"))
            if (message.getAsJsonObject().get("role").getAsString().equals("user")) content = message.getAsJsonObject().get("content").getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty("role", "assistant");
        answer.addProperty("content", content.replace("\\n", "\n"));
        JsonObject response = new JsonObject();
        response.add("model", request.get("model"));
        response.add("message", answer);
        response.addProperty("done", true);
        byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
