/*
 * Stand-in for the shop's server (Config.WEB), which can't be had: a small working replacement
 * of every route the app calls through WCInterface and LaravelInterface.
 */
package shopapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

/**
 * Serves every route of WCInterface and LaravelInterface on 127.0.0.1 under /public/api/, so
 * pointing Config.WEB at http://127.0.0.1:<port>/public/api/ is enough. Answers are worked out
 * from the request and an in-memory store seeded from stubs/shop-seed.json
 * (read from the working directory, so run it from the project root). Each start gets a fresh
 * store. "${host}" in the seed becomes this server's address, so image links stay on loopback,
 * where /uploads/ answers a placeholder picture.
 * Errors answer a 4xx status with {"code", "message", "data": {"status"}}, the body
 * Util.getMessageError shows.
 */
public class ShopApiServer {

    private static final String BASE = "/public/api/";
    private static final Pattern ARG = Pattern.compile("(products|shipping/zones|yalidine/histories)/([^/]+)(.*)");

    private final HttpServer server;
    private final String host;
    private final Map<String, List<JsonObject>> db = new HashMap<>();

    /**
     * An error answered to the client with its status.
     */
    static class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private ShopApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        host = "http://127.0.0.1:" + port();
        String seed = new String(Files.readAllBytes(Paths.get("stubs", "shop-seed.json")), StandardCharsets.UTF_8);
        load(JsonParser.parseString(seed.replace("${host}", host)).getAsJsonObject());
        server.createContext("/", this::handle);
        server.createContext("/uploads/", this::picture);
        server.start();
    }

    /** The shop's pictures: a placeholder, one solid disc whose colour follows the file name. */
    private void picture(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 240, 240);
        g.setColor(Color.getHSBColor((exchange.getRequestURI().getPath().hashCode() & 0xff) / 256f, 0.5f, 0.8f));
        g.fillOval(30, 30, 180, 180);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /**
     * Port 0 takes a free port; port() tells which.
     */
    public static ShopApiServer start(int port) {
        try {
            return new ShopApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        ShopApiServer shop = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Shop API on http://127.0.0.1:" + shop.port() + BASE);
        // Serves until the process is killed.
        Thread.currentThread().join();
    }

    //region Seed

    /**
     * Fills what the shop computes itself: prices and sale state, category links, image sizes,
     * variations kept apart, related ids, ratings, category counts (with their children's products, as
     * the category's product list has them) and whole orders.
     */
    private void load(JsonObject seed) {
        for (String name : new String[]{"categories", "products", "reviews", "customers", "shipping_zones", "shipping_methods",
                "towns", "banners", "formations", "referrals", "payments", "notifications", "fcms", "histories"}) {
            List<JsonObject> list = new ArrayList<>();
            if (seed.has(name))
                seed.getAsJsonArray(name).forEach(e -> list.add(e.getAsJsonObject()));
            db.put(name, list);
        }
        db.put("variations", new ArrayList<>());
        db.put("orders", new ArrayList<>());

        for (JsonObject c : list("categories")) {
            c.add("image", c.has("image") ? image(str(c, "image"), str(c, "name")) : JsonNull.INSTANCE);
            c.addProperty("description", str(c, "description"));
        }
        for (JsonObject p : list("products")) {
            prices(p);
            JsonArray categories = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("categories")) {
                JsonObject c = find("categories", id.getAsInt());
                categories.add(object("id", id.getAsInt(), "name", str(c, "name"), "slug", str(c, "slug")));
            }
            p.add("categories", categories);
            JsonArray images = new JsonArray();
            p.getAsJsonArray("images").forEach(src -> images.add(image(src.getAsString(), str(p, "name"))));
            p.add("images", images);
            JsonArray ids = new JsonArray();
            if (p.has("variations"))
                for (JsonElement e : p.getAsJsonArray("variations")) {
                    JsonObject v = e.getAsJsonObject();
                    v.addProperty("parent_id", integer(p, "id"));
                    prices(v);
                    v.add("image", image(str(v, "image"), str(p, "name")));
                    list("variations").add(v);
                    ids.add(integer(v, "id"));
                }
            p.add("variations", ids);
            if (!p.has("attributes"))
                p.add("attributes", new JsonArray());
            if (!p.has("meta_data"))
                p.add("meta_data", new JsonArray());
        }
        for (JsonObject p : list("products")) {
            Set<Integer> mine = categoryIds(p);
            JsonArray related = new JsonArray();
            // Related ids here are the first five published products, in list order, that share a
            // category; WooCommerce picks them at random among products sharing a category or a
            // tag, so its related_ids can change between requests.
            list("products").stream()
                    .filter(o -> o != p && "publish".equals(str(o, "status")) && categoryIds(o).stream().anyMatch(mine::contains))
                    .limit(5).forEach(o -> related.add(integer(o, "id")));
            p.add("related_ids", related);
            rate(p);
        }
        for (JsonObject c : list("categories")) {
            Set<Integer> ids = withChildren(integer(c, "id"));
            c.addProperty("count", list("products").stream()
                    .filter(p -> "publish".equals(str(p, "status")) && categoryIds(p).stream().anyMatch(ids::contains)).count());
        }
        for (JsonObject r : list("reviews"))
            review(r);
        for (JsonObject c : list("customers"))
            customer(c);
        for (JsonElement e : seed.getAsJsonArray("orders"))
            list("orders").add(order(e.getAsJsonObject()));
    }

    private static JsonObject image(String src, String name) {
        return object("id", Math.abs(src.hashCode() % 100000), "src", src, "name", name, "alt", "",
                "woocommerce_thumbnail", src, "woocommerce_single", src);
    }

    /**
     * price is the sale price while there is one, else the regular price.
     */
    private static void prices(JsonObject p) {
        String sale = str(p, "sale_price");
        p.addProperty("sale_price", sale);
        p.addProperty("price", sale.isEmpty() ? str(p, "regular_price") : sale);
        p.addProperty("on_sale", !sale.isEmpty());
    }

    private static Set<Integer> categoryIds(JsonObject p) {
        Set<Integer> ids = new HashSet<>();
        p.getAsJsonArray("categories").forEach(c -> ids.add(integer(c.getAsJsonObject(), "id")));
        return ids;
    }

    /**
     * average_rating and rating_count come from the product's approved reviews.
     */
    private void rate(JsonObject p) {
        List<JsonObject> reviews = list("reviews").stream()
                .filter(r -> integer(r, "product_id") == integer(p, "id")).collect(Collectors.toList());
        double sum = reviews.stream().mapToInt(r -> integer(r, "rating")).sum();
        p.addProperty("average_rating", String.format(Locale.US, "%.2f", reviews.isEmpty() ? 0 : sum / reviews.size()));
        p.addProperty("rating_count", reviews.size());
    }

    private void review(JsonObject r) {
        String avatar = host + "/uploads/avatar-";
        r.add("reviewer_avatar_urls", object("24", avatar + "24.png", "48", avatar + "48.png", "96", avatar + "96.png"));
        r.addProperty("status", "approved");
        // verified is always false here; WooCommerce sets it to true when the reviewer is a
        // customer who bought the product.
        r.addProperty("verified", false);
    }

    /**
     * Gives a customer the fields a new WooCommerce customer has: role, username, both addresses.
     */
    private void customer(JsonObject c) {
        if (str(c, "role").isEmpty())
            c.addProperty("role", "customer");
        if (str(c, "username").isEmpty()) {
            String name = str(c, "email").replaceAll("@.*", "").replaceAll("[^A-Za-z0-9._-]", "");
            c.addProperty("username", name);
            for (int i = 2; list("customers").stream().anyMatch(o -> o != c && str(o, "username").equals(str(c, "username"))); i++)
                c.addProperty("username", name + i);
        }
        c.addProperty("first_name", str(c, "first_name"));
        c.addProperty("last_name", str(c, "last_name"));
        if (!c.has("date_created"))
            c.addProperty("date_created", now("yyyy-MM-dd'T'HH:mm:ss"));
        for (String kind : new String[]{"billing", "shipping"})
            c.add(kind, address(c.has(kind) ? c.getAsJsonObject(kind) : new JsonObject()));
        if (str(c.getAsJsonObject("billing"), "email").isEmpty())
            c.getAsJsonObject("billing").addProperty("email", str(c, "email"));
        if (!c.has("meta_data"))
            c.add("meta_data", new JsonArray());
    }

    private static JsonObject address(JsonObject a) {
        for (String key : new String[]{"first_name", "last_name", "company", "address_1", "address_2", "city",
                "state", "postcode", "country", "email", "phone"})
            a.addProperty(key, str(a, key));
        return a;
    }

    //endregion

    //region Requests

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith(BASE))
                throw new ApiError(404, "rest_no_route", "No route was found matching the URL and request method.");
            String route = path.substring(BASE.length());
            String arg = null;
            Matcher m = ARG.matcher(route);
            if (m.matches()) {
                arg = m.group(2);
                route = m.group(1) + "/{}" + m.group(3);
            }
            String method = exchange.getRequestMethod();
            JsonObject in = "POST".equals(method) ? body(exchange) : new JsonObject();
            answer = route(method + " " + route, arg, query(exchange.getRequestURI().getRawQuery()), in);
            if ("POST".equals(method) && (route.endsWith("/store") || route.equals("reviews")))
                status = 201;
        } catch (RuntimeException x) {
            ApiError e = x instanceof ApiError ? (ApiError) x : new ApiError(500, "internal_error", String.valueOf(x));
            status = e.status;
            answer = object("code", e.code, "message", e.getMessage(), "data", object("status", e.status));
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(String route, String arg, Map<String, String> q, JsonObject in) {
        switch (route) {
            case "GET products":
                return products(q);
            case "GET products/{}":
                // A non-numeric id after products/ answers 400 rest_invalid_param here;
                // WooCommerce's routes match only digits there, so it answers 404 rest_no_route.
                return product(number(arg, "product_id"));
            case "GET products/{}/variations":
                product(number(arg, "product_id"));
                return page(list("variations").stream().filter(v -> integer(v, "parent_id") == number(arg, "product_id")), q);
            case "GET categories":
                return categories(q);
            case "GET reviews":
                return page(list("reviews").stream()
                        .filter(r -> !q.containsKey("product") || integer(r, "product_id") == number(q.get("product"), "product"))
                        .sorted(Comparator.comparing((JsonObject r) -> str(r, "date_created")).reversed()), q);
            case "POST reviews":
                return postReview(in);
            case "POST customers/index":
                return customers(in);
            case "POST customers/store":
                return register(in);
            case "POST customers/show":
                return owner(in, "aff_id");
            case "POST customers/update":
                return update(owner(in, "id"), in);
            case "POST orders/index":
                return page(list("orders").stream().filter(o -> integer(o, "customer_id") == integer(owner(in, "aff_id"), "id"))
                        .sorted(byId().reversed()), in);
            case "POST orders/show":
                return ownOrder(in);
            case "POST orders/store":
                return postOrder(in);
            case "POST orders/delete":
                JsonObject deleted = ownOrder(in);
                list("orders").remove(deleted);
                return deleted;
            case "GET shipping/zones":
                // Only the seeded zones are listed, and the methods of a zone not in the seed
                // answer 404; WooCommerce always has zone 0, for locations no other zone covers,
                // lists it and answers its methods.
                return array(list("shipping_zones").stream().sorted(Comparator.comparingInt(z -> integer(z, "order"))));
            case "GET shipping/zones/{}/methods":
                if (find("shipping_zones", number(arg, "zone_id")) == null)
                    throw new ApiError(404, "woocommerce_rest_shipping_zone_invalid", "Resource does not exist.");
                return array(list("shipping_methods").stream().filter(z -> integer(z, "zone_id") == number(arg, "zone_id"))
                        .sorted(Comparator.comparingInt(z -> integer(z, "order"))));
            case "GET towns":
                return array(list("towns").stream()
                        .filter(t -> !q.containsKey("wilaya_id") || integer(t, "wilaya_id") == number(q.get("wilaya_id"), "wilaya_id")));
            case "GET banners":
                return array(list("banners").stream());
            case "GET formations":
                return page(list("formations").stream().sorted(byId().reversed()), q);
            case "GET yalidine/histories/{}":
                return array(list("histories").stream().filter(h -> str(h, "tracking").equals(arg))
                        .sorted(Comparator.comparing((JsonObject h) -> str(h, "date_status")).reversed()));
            case "POST statistic/affiliates":
                return affiliate(owner(in, "aff_id"));
            case "POST refferrals/index":
                return referrals(owner(in, "aff_id"), in);
            case "POST refferrals/store":
                return postReferral(in);
            case "POST payments/index":
                return page(mine("payments", owner(in, "aff_id")).sorted(byId().reversed()), in);
            case "POST payments/store":
                return postPayment(in);
            case "POST notifications/index":
                return page(mine("notifications", owner(in, "aff_id"))
                        .sorted(Comparator.comparing((JsonObject n) -> str(n, "created_at")).reversed()), in);
            case "POST fcms/verify":
                return verifyFcm(in);
            default:
                throw new ApiError(404, "rest_no_route", "No route was found matching the URL and request method.");
        }
    }

    //endregion

    //region Catalogue

    private JsonArray products(Map<String, String> q) {
        Stream<JsonObject> products = list("products").stream();
        if (q.containsKey("status"))
            products = products.filter(p -> str(p, "status").equals(q.get("status")));
        if (q.containsKey("featured"))
            products = products.filter(p -> str(p, "featured").equals(String.valueOf(Boolean.parseBoolean(q.get("featured")))));
        if (q.containsKey("category")) {
            Set<Integer> ids = withChildren(number(q.get("category"), "category"));
            products = products.filter(p -> categoryIds(p).stream().anyMatch(ids::contains));
        }
        // Only product names are searched here, as a case-insensitive substring; WooCommerce's
        // search also looks in the description and the short description.
        if (q.containsKey("search"))
            products = products.filter(p -> str(p, "name").toLowerCase().contains(q.get("search").toLowerCase()));
        if (q.containsKey("slug"))
            products = products.filter(p -> str(p, "slug").equals(q.get("slug")));
        if (q.containsKey("include")) {
            Set<Integer> ids = new HashSet<>();
            for (String id : q.get("include").split(","))
                if (!id.trim().isEmpty())
                    ids.add(number(id.trim(), "include"));
            products = products.filter(p -> ids.contains(integer(p, "id")));
        }
        // Only these orderby values are accepted, so "id" and "include", which WooCommerce's
        // product list accepts, answer 400 here.
        return page(products.sorted(sorter(Map.of(
                "date", Comparator.comparing((JsonObject p) -> str(p, "date_created")),
                "price", Comparator.comparingDouble((JsonObject p) -> amount(p, "price")),
                "popularity", Comparator.comparingInt((JsonObject p) -> integer(p, "total_sales")),
                "rating", Comparator.comparingDouble((JsonObject p) -> amount(p, "average_rating")),
                "title", Comparator.comparing((JsonObject p) -> str(p, "name").toLowerCase()),
                "slug", Comparator.comparing((JsonObject p) -> str(p, "slug"))),
                q.getOrDefault("orderby", "date"), q.getOrDefault("order", "desc"))), q);
    }

    private JsonObject product(int id) {
        JsonObject p = find("products", id);
        if (p == null)
            throw new ApiError(404, "woocommerce_rest_product_invalid_id", "Invalid ID.");
        return p;
    }

    private JsonArray categories(Map<String, String> q) {
        Stream<JsonObject> categories = list("categories").stream();
        if (q.containsKey("parent"))
            categories = categories.filter(c -> integer(c, "parent") == number(q.get("parent"), "parent"));
        // Categories sort here only by name, count, id or slug; WooCommerce's category list also
        // accepts include, term_group and description.
        return page(categories.sorted(sorter(Map.of(
                "name", Comparator.comparing((JsonObject c) -> str(c, "name").toLowerCase()),
                "count", Comparator.comparingInt((JsonObject c) -> integer(c, "count")),
                "id", byId(),
                "slug", Comparator.comparing((JsonObject c) -> str(c, "slug"))),
                q.getOrDefault("orderby", "name"), q.getOrDefault("order", "asc"))), q);
    }

    /**
     * A category's products include those of its child categories, as WooCommerce lists them.
     */
    private Set<Integer> withChildren(int id) {
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        for (int size = 0; size != ids.size(); ) {
            size = ids.size();
            list("categories").stream().filter(c -> ids.contains(integer(c, "parent"))).forEach(c -> ids.add(integer(c, "id")));
        }
        return ids;
    }

    private JsonObject postReview(JsonObject in) {
        JsonObject p = find("products", integer(in, "product_id"));
        if (p == null)
            throw new ApiError(404, "woocommerce_rest_product_invalid_id", "Invalid product ID.");
        for (String key : new String[]{"review", "reviewer", "reviewer_email"})
            if (str(in, key).trim().isEmpty())
                throw new ApiError(400, "rest_missing_callback_param", "Missing parameter(s): " + key);
        int rating = integer(in, "rating");
        if (rating < 0 || rating > 5)
            throw new ApiError(400, "rest_invalid_param", "Invalid parameter(s): rating");
        JsonObject r = object("id", nextId("reviews"), "date_created", now("yyyy-MM-dd'T'HH:mm:ss"),
                "product_id", integer(p, "id"), "product_name", str(p, "name"), "reviewer", str(in, "reviewer"),
                "reviewer_email", str(in, "reviewer_email"), "review", str(in, "review"), "rating", rating);
        review(r);
        list("reviews").add(r);
        rate(p);
        return r;
    }

    //endregion

    //region Customers and orders

    /**
     * The customer whose id is in[key], once in's uid proves it is theirs.
     */
    private JsonObject owner(JsonObject in, String key) {
        JsonObject c = find("customers", integer(in, key));
        if (c == null)
            throw new ApiError(404, "woocommerce_rest_invalid_id", "Invalid customer ID.");
        if (!str(c, "uid").equals(str(in, "uid")))
            throw new ApiError(403, "woocommerce_rest_cannot_view", "Sorry, this uid does not match the customer.");
        return c;
    }

    private JsonArray customers(JsonObject in) {
        String uid = str(in, "uid"), email = str(in, "email");
        return array(list("customers").stream().filter(c -> (!uid.isEmpty() && uid.equals(str(c, "uid")))
                || (!email.isEmpty() && email.equalsIgnoreCase(str(c, "email")))));
    }

    private JsonObject register(JsonObject in) {
        String email = str(in, "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+"))
            throw new ApiError(400, "registration-error-invalid-email", "Please provide a valid email address.");
        if (list("customers").stream().anyMatch(c -> email.equalsIgnoreCase(str(c, "email"))))
            throw new ApiError(400, "registration-error-email-exists", "An account is already registered with your email address.");
        JsonObject c = in.deepCopy();
        c.addProperty("id", nextId("customers"));
        c.remove("role");
        customer(c);
        list("customers").add(c);
        return c;
    }

    /**
     * Posted fields replace the stored ones, addresses key by key and meta data by key; id and
     * uid stay.
     */
    private static JsonObject update(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey()), value = e.getValue();
            if (value.isJsonNull() || e.getKey().equals("id") || e.getKey().equals("uid"))
                continue;
            if (value.isJsonObject() && old != null && old.isJsonObject())
                update(old.getAsJsonObject(), value.getAsJsonObject());
            else if (e.getKey().equals("meta_data") && old != null && old.isJsonArray())
                for (JsonElement meta : value.getAsJsonArray()) {
                    JsonObject same = array(old.getAsJsonArray()).stream()
                            .filter(o -> str(o, "key").equals(str(meta.getAsJsonObject(), "key"))).findFirst().orElse(null);
                    if (same == null)
                        old.getAsJsonArray().add(meta.deepCopy());
                    else
                        same.add("value", meta.getAsJsonObject().get("value"));
                }
            else
                into.add(e.getKey(), value.deepCopy());
        }
        return into;
    }

    private JsonObject ownOrder(JsonObject in) {
        JsonObject o = find("orders", integer(in, "order_id"));
        if (o == null)
            throw new ApiError(404, "woocommerce_rest_shop_order_invalid_id", "Invalid ID.");
        JsonObject c = find("customers", integer(o, "customer_id"));
        if (c == null || !str(c, "uid").equals(str(in, "uid")))
            throw new ApiError(403, "woocommerce_rest_cannot_view", "Sorry, you cannot view this resource.");
        return o;
    }

    private JsonObject postOrder(JsonObject in) {
        owner(in, "customer_id");
        JsonObject o = in.deepCopy();
        o.remove("uid");
        o.addProperty("id", nextId("orders"));
        // A new order starts on-hold here whatever status the request carries; WooCommerce's order
        // create keeps a posted status and defaults to pending.
        o.addProperty("status", "on-hold");
        o.addProperty("date_created", now("yyyy-MM-dd'T'HH:mm:ss"));
        o = order(o);
        for (JsonElement line : o.getAsJsonArray("line_items")) {
            JsonObject p = find("products", integer(line.getAsJsonObject(), "product_id"));
            p.addProperty("total_sales", integer(p, "total_sales") + integer(line.getAsJsonObject(), "quantity"));
        }
        list("orders").add(o);
        return o;
    }

    /**
     * Builds an order from its posted or seeded form: each line gets its product's name, sku,
     * price, total and image; the total is the one given, else the lines, plus shipping.
     */
    private JsonObject order(JsonObject o) {
        JsonArray lines = new JsonArray();
        double sum = 0;
        for (JsonObject l : array(o.has("line_items") ? o.getAsJsonArray("line_items") : new JsonArray())) {
            JsonObject p = find("products", integer(l, "product_id"));
            if (p == null || !"publish".equals(str(p, "status")))
                throw new ApiError(400, "woocommerce_rest_invalid_product_id", "Invalid product ID " + integer(l, "product_id") + ".");
            int variationId = integer(l, "variation_id");
            JsonObject item = variationId == 0 ? p : list("variations").stream()
                    .filter(v -> integer(v, "id") == variationId && integer(v, "parent_id") == integer(p, "id")).findFirst().orElse(null);
            if (item == null)
                throw new ApiError(400, "woocommerce_rest_invalid_variation_id", "Invalid variation ID " + variationId + ".");
            int quantity = integer(l, "quantity");
            if (quantity < 1)
                throw new ApiError(400, "woocommerce_rest_invalid_quantity", "Quantity must be at least 1.");
            JsonArray meta = new JsonArray();
            String options = "";
            if (item != p)
                for (JsonObject a : array(item.getAsJsonArray("attributes"))) {
                    meta.add(object("key", str(a, "name"), "value", str(a, "option")));
                    options += (options.isEmpty() ? " - " : ", ") + str(a, "option");
                }
            double price = amount(item, "price");
            sum += price * quantity;
            JsonObject image = item != p ? item.getAsJsonObject("image") : p.getAsJsonArray("images").size() > 0
                    ? p.getAsJsonArray("images").get(0).getAsJsonObject() : new JsonObject();
            lines.add(object("id", lines.size() + 1, "name", str(p, "name") + options, "product_id", integer(p, "id"),
                    "variation_id", variationId, "quantity", quantity, "sku", str(item, "sku"), "price", price,
                    "subtotal", money(price * quantity), "total", money(price * quantity), "meta_data", meta,
                    "image", object("id", integer(image, "id"), "src", str(image, "src"))));
        }
        // An order with no products is refused here; WooCommerce creates an order without line
        // items.
        if (lines.size() == 0)
            throw new ApiError(400, "woocommerce_rest_required_line_items", "An order needs at least one product.");
        o.add("line_items", lines);
        JsonArray shipping = new JsonArray();
        double shippingTotal = 0;
        for (JsonObject s : array(o.has("shipping_lines") ? o.getAsJsonArray("shipping_lines") : new JsonArray())) {
            shipping.add(object("id", shipping.size() + 1, "method_id", str(s, "method_id"), "method_title", str(s, "method_title"),
                    "total", money(amount(s, "total")), "meta_data", new JsonArray()));
            shippingTotal += amount(s, "total");
        }
        o.add("shipping_lines", shipping);
        o.addProperty("shipping_total", money(shippingTotal));
        // A posted total is kept here, with shipping added; in WooCommerce the order total is
        // read-only and is computed from the lines, shipping, fees and taxes.
        o.addProperty("total", money((str(o, "total").isEmpty() ? sum : amount(o, "total")) + shippingTotal));
        // The currency is always DZD here, even when the request names another; WooCommerce keeps
        // a posted currency and otherwise uses the store's.
        o.addProperty("currency", "DZD");
        o.addProperty("customer_note", str(o, "customer_note"));
        o.add("billing", address(o.has("billing") ? o.getAsJsonObject("billing") : new JsonObject()));
        o.add("shipping", address(o.has("shipping") ? o.getAsJsonObject("shipping") : new JsonObject()));
        if (!o.has("meta_data"))
            o.add("meta_data", new JsonArray());
        return o;
    }

    //endregion

    //region Affiliates

    private Stream<JsonObject> mine(String name, JsonObject affiliate) {
        return list(name).stream().filter(o -> integer(o, "aff_id") == integer(affiliate, "id"));
    }

    /**
     * Pending is what pending (0) and waiting-for-payment (4) referrals bring; approved is what
     * approved (1) and paid (2) referrals brought, less the paid payments; paid is the sum of the
     * paid payments.
     */
    private JsonObject affiliate(JsonObject c) {
        double pending = 0, earned = 0, paid = 0;
        for (JsonObject r : mine("referrals", c).collect(Collectors.toList())) {
            int status = integer(r, "status");
            if (status == 0 || status == 4)
                pending += amount(r, "amount");
            else if (status == 1 || status == 2)
                earned += amount(r, "amount");
        }
        for (JsonObject p : mine("payments", c).collect(Collectors.toList()))
            if ("paid".equals(str(p, "pay_status")))
                paid += amount(p, "amount");
        return object("pending_commission", pending, "approved_commission", earned - paid, "paid_commission", paid,
                "wallet", earned - paid, "has_payment_request", mine("payments", c).anyMatch(p -> "unpaid".equals(str(p, "pay_status"))),
                "count_notifications", mine("notifications", c).count());
    }

    /**
     * A referral shows its order's status as stored by WordPress, e.g. "wc-on-hold".
     */
    private JsonObject referral(JsonObject r) {
        JsonObject copy = r.deepCopy();
        JsonObject o = find("orders", integer(r, "order_id"));
        if (o != null)
            copy.addProperty("order_status", "wc-" + str(o, "status"));
        return copy;
    }

    private JsonArray referrals(JsonObject c, JsonObject in) {
        String orderStatus = str(in, "order_status");
        return page(mine("referrals", c).sorted(byId().reversed()).map(this::referral)
                .filter(r -> orderStatus.isEmpty() || orderStatus.equals(str(r, "order_status")))
                .filter(r -> !in.has("referral_status") || in.get("referral_status").isJsonNull()
                        || integer(r, "status") == integer(in, "referral_status")), in);
    }

    private JsonObject postReferral(JsonObject in) {
        JsonObject c = owner(in, "aff_id");
        if (integer(in, "order_id") != 0) {
            JsonObject o = find("orders", integer(in, "order_id"));
            if (o == null || integer(o, "customer_id") != integer(c, "id"))
                throw new ApiError(404, "invalid_order", "No order " + integer(in, "order_id") + " for this affiliate.");
        }
        JsonObject r = in.deepCopy();
        r.remove("uid");
        r.addProperty("id", nextId("referrals"));
        r.addProperty("status", 0);
        r.addProperty("message", str(in, "message"));
        if (str(r, "date").isEmpty())
            r.addProperty("date", now("yyyy-MM-dd HH:mm:ss"));
        list("referrals").add(r);
        return referral(r);
    }

    private JsonObject postPayment(JsonObject in) {
        JsonObject c = owner(in, "aff_id");
        for (String key : new String[]{"account_name", "account_number"})
            if (str(in, key).trim().isEmpty())
                throw new ApiError(422, "invalid_" + key, "The " + key.replace('_', ' ') + " field is required.");
        JsonObject a = affiliate(c);
        if (a.get("has_payment_request").getAsBoolean())
            throw new ApiError(422, "payment_request_pending", "A payment request is already pending.");
        double amount = amount(in, "amount");
        if (amount <= 0 || amount > a.get("approved_commission").getAsDouble())
            throw new ApiError(422, "insufficient_credit", "The amount must be between 0 and the approved commission.");
        JsonObject p = in.deepCopy();
        p.remove("uid");
        p.addProperty("id", nextId("payments"));
        p.addProperty("pay_status", "unpaid");
        if (str(p, "request_date").isEmpty())
            p.addProperty("request_date", now("yyyy-MM-dd HH:mm:ss"));
        p.addProperty("created_at", now("yyyy-MM-dd HH:mm:ss"));
        p.addProperty("updated_at", now("yyyy-MM-dd HH:mm:ss"));
        list("payments").add(p);
        return p;
    }

    /**
     * Keeps one token per affiliate and device.
     */
    private JsonObject verifyFcm(JsonObject in) {
        JsonObject c = owner(in, "aff_id");
        if (str(in, "token").isEmpty())
            throw new ApiError(422, "invalid_token", "The token field is required.");
        JsonObject f = mine("fcms", c).filter(o -> str(o, "device_type").equals(str(in, "device_type"))).findFirst().orElse(null);
        if (f == null) {
            f = object("id", nextId("fcms"), "aff_id", integer(c, "id"), "device_type", str(in, "device_type"),
                    "created_at", now("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            list("fcms").add(f);
        }
        f.addProperty("token", str(in, "token"));
        f.addProperty("updated_at", now("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        return f;
    }

    //endregion

    //region Helpers

    private List<JsonObject> list(String name) {
        return db.get(name);
    }

    private JsonObject find(String name, int id) {
        return list(name).stream().filter(o -> integer(o, "id") == id).findFirst().orElse(null);
    }

    private int nextId(String name) {
        return list(name).stream().mapToInt(o -> integer(o, "id")).max().orElse(0) + 1;
    }

    private static Comparator<JsonObject> byId() {
        return Comparator.comparingInt(o -> integer(o, "id"));
    }

    /**
     * Sorts by the named comparator, then by id, ascending or descending.
     */
    private static Comparator<JsonObject> sorter(Map<String, Comparator<JsonObject>> by, String orderBy, String order) {
        if (!by.containsKey(orderBy))
            throw new ApiError(400, "rest_invalid_param", "Invalid parameter(s): orderby");
        if (!order.equals("asc") && !order.equals("desc"))
            throw new ApiError(400, "rest_invalid_param", "Invalid parameter(s): order");
        Comparator<JsonObject> c = by.get(orderBy).thenComparing(byId());
        return order.equals("asc") ? c : c.reversed();
    }

    /**
     * One page of the list: page counts from 1, per_page is 10 when not given and at most 100.
     */
    private static JsonArray page(Stream<JsonObject> list, Map<String, String> q) {
        int page = Math.max(1, q.containsKey("page") ? number(q.get("page"), "page") : 1);
        int perPage = q.containsKey("per_page") ? number(q.get("per_page"), "per_page") : 10;
        // A per_page below 1 falls back to 10, one above 100 is cut to 100, and a page below 1
        // reads as page 1; the WordPress REST API answers 400 rest_invalid_param for each of
        // these.
        perPage = perPage < 1 ? 10 : Math.min(perPage, 100);
        // Only the page's items come back; WooCommerce's lists also send the X-WP-Total and
        // X-WP-TotalPages headers, which this server never sets.
        return array(list.skip((long) (page - 1) * perPage).limit(perPage));
    }

    private static JsonArray page(Stream<JsonObject> list, JsonObject in) {
        Map<String, String> q = new HashMap<>();
        for (String key : new String[]{"page", "per_page"})
            if (in.has(key) && !in.get(key).isJsonNull())
                q.put(key, in.get(key).getAsString());
        return page(list, q);
    }

    /**
     * An object of the given keys and values, e.g. object("id", 1, "name", "Cuisine").
     */
    private static JsonObject object(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2)
            o.add((String) pairs[i], new Gson().toJsonTree(pairs[i + 1]));
        return o;
    }

    private static JsonArray array(Stream<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static List<JsonObject> array(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int integer(JsonObject o, String key) {
        return str(o, key).isEmpty() ? 0 : (int) amount(o, key);
    }

    private static double amount(JsonObject o, String key) {
        try {
            return str(o, key).isEmpty() ? 0 : Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "rest_invalid_param", "Invalid parameter(s): " + key);
        }
    }

    private static int number(String value, String name) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "rest_invalid_param", "Invalid parameter(s): " + name);
        }
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String now(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0)
                    q.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        return q;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            if (body.isJsonObject())
                return body.getAsJsonObject();
        } catch (JsonParseException ignored) {
        }
        throw new ApiError(400, "rest_invalid_json", "Invalid JSON body passed.");
    }

    //endregion
}
