// Stand-in for the upload host: keeps each upload under target/ and answers its URL.
import com.sun.net.httpserver.*;
import java.net.InetSocketAddress;
import java.nio.file.*;

public class UploadHost {

    public static void main(String[] args) throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(javax.net.ssl.SSLContext.getDefault()));
        server.createContext("/tmblog/web/fbs/upload", exchange -> {
            String json = "{\"code\":\"1\"}";
            if (args[0].equals(exchange.getRequestHeaders().getFirst("token"))) {
                String body = new String(exchange.getRequestBody().readAllBytes(), "ISO-8859-1");
                String name = body.split("filename=\"")[1].split("\"")[0];
                Files.write(Paths.get("target", name), body.substring(body.indexOf("\r\n\r\n") + 4, body.lastIndexOf("\r\n--")).getBytes("ISO-8859-1"));
                json = "{\"code\":\"0\",\"message\":\"https://upload-host.example/" + exchange.getRequestURI().getQuery().split("source=")[1] + "/" + name + "\"}";
            }
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(json.getBytes("ISO-8859-1"));
            exchange.close();
        });
        server.start();
    }
}
