// Stand-in for the mod's version server (UpdateHandler asks it for the newest version): answers that request with the version it is given.
// Start it with: java -cp target/classes versionserver.VersionServer VERSION [PORT]; runs reach it as their HTTP proxy
// (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the mod's own URL stays as it is.
package versionserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class VersionServer
{
    public static void main(String[] args) throws IOException
    {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8123;
        start(port, args[0]);
        System.out.println("version server on 127.0.0.1:" + port + " answers " + args[0]);
    }

    public static HttpServer start(int port, final String version) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler()
        {
            public void handle(HttpExchange exchange) throws IOException
            {
                boolean known = exchange.getRequestURI().getPath().endsWith("/versionchecker.txt");
                byte[] body = (known ? version + "\n" : "not found\n").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(known ? 200 : 404, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }
}
