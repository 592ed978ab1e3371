/*
 * Stand-in for the app's content server, which can't be had here. It serves on this machine, at
 * the port of the image_url string, a JPEG image for every path asked for: one solid colour made
 * from the path, so that each image of a gallery differs from the others.
 */
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

public class ContentServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(exchange.getRequestURI().getPath().hashCode() & 0xFFFFFF));
            graphics.fillRect(0, 0, 64, 48);
            graphics.dispose();
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", jpeg);
            exchange.sendResponseHeaders(200, jpeg.size());
            try (OutputStream body = exchange.getResponseBody()) {
                jpeg.writeTo(body);
            }
        });
        server.start();
        return server;
    }
}
