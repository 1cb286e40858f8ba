// Stand-in for the object storage (OSS) server that AliOssUploadUtils puts files to, for tests on this
// machine. HTTPS on localhost (JDK HttpsServer) with its own self-signed certificate, made by the JDK's
// keytool at start. The SDK takes a host that is not the storage service's own (it refuses a bare IP) as
// a bucket's own domain and puts to https://<host>/<key>, so each PUT's bytes are stored by key. It
// answers as the storage service does: 200 with the object's ETag, or 403 with an XML error when the
// STS security token is not its own.
package ossserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class OssServer {
    private static final char[] PASSWORD = "stand-in".toCharArray();

    /** The STS security token this server accepts. */
    public final String securityToken = "stand-in-sts-token";

    private final HttpsServer server;
    private final File trustStore;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    private OssServer() throws Exception {
        File dir = Files.createTempDirectory("oss-stand-in").toFile();
        File keyStore = new File(dir, "server.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "oss", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", keyStore.getPath(),
                "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD)).inheritIO().start();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, PASSWORD);
        }
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("oss", keys.getCertificate("oss"));
        trustStore = new File(dir, "trust.p12");
        try (OutputStream out = new FileOutputStream(trustStore)) {
            trusted.store(out, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of this machine. */
    public static OssServer start() {
        try {
            return new OssServer();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The host:port the STS answer names as region; the app's endpoint is "https://" + region. */
    public String region() {
        return "localhost:" + server.getAddress().getPort();
    }

    /** A PKCS12 trust store (password "stand-in") holding this server's certificate. */
    public String trustStore() {
        return trustStore.getPath();
    }

    /** The bytes stored under the key, or null. */
    public byte[] get(String key) {
        return objects.get(key);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            ex.getResponseHeaders().set("x-oss-request-id", requestId);
            String key = ex.getRequestURI().getPath().substring(1);
            // Only a PUT of a whole object is served; a GET or HEAD, which OSS answers, gets 405
            // here.
            if (!"PUT".equals(ex.getRequestMethod()) || key.isEmpty()) {
                error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", requestId);
            } else if (!securityToken.equals(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
                error(ex, 403, "InvalidAccessKeyId", "The security token you provided is invalid.", requestId);
            } else {
                objects.put(key, body);
                ex.getResponseHeaders().set("ETag", "\"" + HexFormat.of().withUpperCase()
                        .formatHex(MessageDigest.getInstance("MD5").digest(body)) + "\"");
                ex.sendResponseHeaders(200, -1);
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void error(HttpExchange ex, int status, String code, String message, String requestId) throws IOException {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.sendResponseHeaders(status, xml.length);
        ex.getResponseBody().write(xml);
    }
}
