/*
 * Stand-in for the deployed HelloWorld service, which is not part of this project: a small
 * rpc/encoded SOAP 1.1 endpoint on 127.0.0.1 for the example and the tests. Plain JDK only.
 */
package helloworld;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Answers sayHello, reverse and calculateInterest at any path. Arguments sent by href are read
 * from the Body element with the matching id. A request it can't answer gets a Client fault.
 */
public class HelloWorldServer implements HttpHandler {
    private static final String WSDL_NS = "http://hello.org/wsdl/HelloWorld";
    private static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";
    private static final BigDecimal INTEREST_RATE = new BigDecimal("0.05");

    /** Starts the endpoint on 127.0.0.1; port 0 picks a free one. */
    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HelloWorldServer());
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("HelloWorld stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/hello");
    }

    public void handle(HttpExchange exchange) throws java.io.IOException {
        int status = 200;
        String body;
        try {
            body = answer(exchange);
        } catch (Exception e) {
            status = 500;
            body = "<env:Fault><faultcode>env:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                + "</faultstring></env:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"" + XSI_NS + "\""
            + " xmlns:enc=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns0=\"" + WSDL_NS + "\""
            + " env:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><env:Body>" + body
            + "</env:Body></env:Envelope>").getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private String answer(HttpExchange exchange) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(exchange.getRequestBody());
        Element body = firstChild(document.getDocumentElement(), "Body");
        Element call = firstChild(body, null);
        if (call == null || !WSDL_NS.equals(call.getNamespaceURI())) {
            throw new IllegalArgumentException("no HelloWorld operation in the request");
        }
        String operation = call.getLocalName();
        Element argument = resolve(body, firstChild(call, null));
        if (operation.equals("sayHello")) {
            return "<ns0:sayHelloResponse><result xsi:type=\"xsd:string\">" + escape("Hello " + text(argument))
                + "</result></ns0:sayHelloResponse>";
        }
        if (operation.equals("reverse")) {
            List items = new ArrayList();
            for (Node n = argument == null ? null : argument.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    items.add(0, "<item xsi:type=\"xsd:string\">" + escape(text(resolve(body, (Element) n))) + "</item>");
                }
            }
            StringBuffer result = new StringBuffer("<ns0:reverseResponse><result xsi:type=\"enc:Array\" enc:arrayType=\"xsd:string[")
                .append(items.size()).append("]\">");
            for (int i = 0; i < items.size(); i++) {
                result.append(items.get(i));
            }
            return result.append("</result></ns0:reverseResponse>").toString();
        }
        if (operation.equals("calculateInterest")) {
            String balance = argument == null ? null : text(resolve(body, firstChild(argument, "balance")));
            if (balance == null) {
                throw new IllegalArgumentException("calculateInterest: the account has no balance");
            }
            return "<ns0:calculateInterestResponse><result xsi:type=\"xsd:decimal\">"
                + new BigDecimal(balance.trim()).multiply(INTEREST_RATE).toPlainString()
                + "</result></ns0:calculateInterestResponse>";
        }
        throw new IllegalArgumentException("unknown operation: " + operation);
    }

    /** The first child element with that local name, or the first child element when name is null. */
    private static Element firstChild(Element parent, String name) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    /** Follows href="#ID" to the Body element with id="ID". */
    private static Element resolve(Element body, Element element) {
        if (element == null || !element.getAttribute("href").startsWith("#")) {
            return element;
        }
        String id = element.getAttribute("href").substring(1);
        for (Node n = body.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && id.equals(((Element) n).getAttribute("id"))) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("no element with id " + id);
    }

    /** The element's text, or null when it is missing or sent as nil. */
    private static String text(Element element) {
        if (element == null) {
            return null;
        }
        String nil = element.getAttributeNS(XSI_NS, "nil");
        return nil.equals("1") || nil.equals("true") ? null : element.getTextContent();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
