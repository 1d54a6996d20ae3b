package gallery;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Replacement for the gallery server, which can't be had here. It answers the app's nine endpoints
 * under /mobile/ from the categories, pictures and comments in gallery.json beside it, keeps the
 * praise, share and comment counts it is sent, and serves each picture under /pics/ as a GIF of the
 * picture's one colour. SetEditPhoneInfo draws the text onto the picture as a new GIF.
 */
public final class GalleryServer {

	public static final int PORT = 8080;
	private static final int WIDTH = 240, HEIGHT = 160, THUMB_WIDTH = 120, THUMB_HEIGHT = 80;
	// The colours of the app's colour and background spinners, in their order.
	private static final Color[] TEXT_COLORS = { Color.BLUE, Color.RED, new Color(0xFF7D00),
			Color.YELLOW, Color.GREEN, Color.CYAN, Color.MAGENTA };

	private final Gson gson = new Gson();
	private final JsonObject data;
	private final Map<Integer, JsonObject> pictures = new LinkedHashMap<Integer, JsonObject>();
	private final Map<Integer, List<JsonObject>> comments = new HashMap<Integer, List<JsonObject>>();
	private final Map<String, byte[]> edits = new HashMap<String, byte[]>();
	private final long started = System.currentTimeMillis();
	private HttpServer server;

	private static GalleryServer running;

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("gallery server on port " + PORT);
	}

	/**
	 * Starts the server on 127.0.0.1:PORT unless one already answers there.
	 */
	public static synchronized void start() throws IOException {
		if (running != null) {
			return;
		}
		GalleryServer gallery = new GalleryServer();
		try {
			gallery.server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		} catch (BindException e) {
			return;
		}
		gallery.server.createContext("/mobile/", gallery::answerRequest);
		gallery.server.createContext("/pics/", gallery::answerPicture);
		gallery.server.start();
		running = gallery;
	}

	/** Stops the server; the next start begins again from gallery.json. */
	public static synchronized void stop() {
		if (running != null) {
			running.server.stop(0);
			running = null;
		}
	}

	private GalleryServer() throws IOException {
		InputStream in = GalleryServer.class.getResourceAsStream("gallery.json");
		data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
		in.close();
		for (JsonElement category : data.getAsJsonArray("categories")) {
			int cid = category.getAsJsonObject().get("cid").getAsInt();
			for (JsonElement element : category.getAsJsonObject().getAsJsonArray("pictures")) {
				JsonObject picture = element.getAsJsonObject();
				picture.addProperty("cid", cid);
				pictures.put(picture.get("tid").getAsInt(), picture);
			}
		}
		for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("comments").entrySet()) {
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonElement comment : entry.getValue().getAsJsonArray()) {
				list.add(comment.getAsJsonObject());
			}
			comments.put(Integer.valueOf(entry.getKey()), list);
		}
	}

	private void answerRequest(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/mobile/".length())
				.replace(".do", "");
		JsonObject request;
		try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(),
				StandardCharsets.UTF_8)) {
			request = gson.fromJson(reader, JsonObject.class);
		}
		if (request == null) {
			request = new JsonObject();
		}
		JsonObject reply = new JsonObject();
		synchronized (this) {
			switch (name) {
			case "GetMPHomePageInfo":
				JsonArray hot = new JsonArray();
				for (JsonElement tid : data.getAsJsonArray("hot")) {
					hot.add(picInfo(pictures.get(tid.getAsInt())));
				}
				reply.add("HotPicList", hot);
				JsonArray groups = new JsonArray();
				for (JsonElement category : data.getAsJsonArray("categories")) {
					JsonObject group = new JsonObject();
					int cid = category.getAsJsonObject().get("cid").getAsInt();
					group.addProperty("CID", cid);
					group.addProperty("CName", category.getAsJsonObject().get("name").getAsString());
					group.add("ComInfoList", categoryPictures(cid));
					groups.add(group);
				}
				reply.add("ComPicList", groups);
				break;
			case "GetMPSecondPageInfo":
				reply.add("PicInfoList", categoryPictures(number(request, "CID")));
				break;
			case "GetMPTopicPageInfo":
				reply.add("TopicInfo", topic(number(request, "TID")));
				break;
			case "GetMPCommentInfo":
				JsonArray list = new JsonArray();
				List<JsonObject> stored = comments.get(number(request, "TID"));
				if (stored != null) {
					for (JsonObject comment : stored) {
						list.add(comment);
					}
				}
				reply.add("Commentlist", list);
				break;
			case "SetMPCommentInfo":
				JsonObject comment = new JsonObject();
				for (String key : new String[] { "CName", "CContent", "CContact" }) {
					comment.add(key, request.get(key));
				}
				comment.addProperty("CPosition", "");
				comment.add("CTime", request.get("Time"));
				int tid = number(request, "TID");
				if (!comments.containsKey(tid)) {
					comments.put(tid, new ArrayList<JsonObject>());
				}
				comments.get(tid).add(comment);
				countUp(tid, "comments");
				break;
			case "SetMPPraiseInfo":
				countUp(number(request, "TID"), "praise");
				break;
			case "SetMPShareInfo":
				countUp(number(request, "TID"), "shares");
				break;
			case "GetMPStartPicInfo":
				JsonObject cover = data.getAsJsonObject("cover");
				reply.addProperty("PicURL", "http://" + data.get("publicUrl").getAsString() + "/p/"
						+ cover.get("picture").getAsString() + ".gif");
				reply.addProperty("Version", cover.get("version").getAsString());
				break;
			case "SetEditPhoneInfo":
				JsonObject picture = pictures.get(number(request, "TID"));
				if (picture == null) {
					send(exchange, 404, "text/plain", new byte[0]);
					return;
				}
				// Named apart from the edits of earlier runs, which clients may still hold.
				String fileName = started + "-" + (edits.size() + 1) + ".gif";
				edits.put(fileName, renderEdit(picture, request));
				JsonObject newPic = new JsonObject();
				newPic.addProperty("FPath", "edit");
				newPic.addProperty("FName", fileName);
				JsonArray newPics = new JsonArray();
				newPics.add(newPic);
				reply.add("NewPicInfo", newPics);
				break;
			default:
				send(exchange, 404, "text/plain", new byte[0]);
				return;
			}
		}
		JsonObject publicInfo = new JsonObject();
		publicInfo.addProperty("Status", "0");
		publicInfo.addProperty("PublicUrl", data.get("publicUrl").getAsString());
		JsonArray publicInfos = new JsonArray();
		publicInfos.add(publicInfo);
		reply.add("PublicInfo", publicInfos);
		send(exchange, 200, "application/json; charset=UTF-8",
				gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * /pics/p/TID.gif is the picture, /pics/p/TID_s.gif its thumbnail, /pics/p/cover.gif the cover
	 * and /pics/edit/N.gif an edit.
	 */
	private void answerPicture(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/pics/".length());
		byte[] gif = null;
		synchronized (this) {
			if (path.startsWith("edit/")) {
				gif = edits.get(path.substring("edit/".length()));
			} else if (path.startsWith("p/") && path.endsWith(".gif")) {
				String name = path.substring("p/".length(), path.length() - ".gif".length());
				boolean thumb = name.endsWith("_s");
				name = thumb ? name.substring(0, name.length() - 2) : name;
				JsonObject cover = data.getAsJsonObject("cover");
				JsonObject picture = cover.get("picture").getAsString().equals(name) ? cover
						: name.matches("\\d+") ? pictures.get(Integer.valueOf(name)) : null;
				if (picture != null) {
					gif = toGif(solid(picture, thumb ? THUMB_WIDTH : WIDTH,
							thumb ? THUMB_HEIGHT : HEIGHT));
				}
			}
		}
		if (gif == null) {
			send(exchange, 404, "text/plain", new byte[0]);
		} else {
			send(exchange, 200, "image/gif", gif);
		}
	}

	private JsonObject picInfo(JsonObject picture) {
		int tid = picture.get("tid").getAsInt();
		JsonObject info = new JsonObject();
		info.addProperty("TID", tid);
		info.addProperty("CID", picture.get("cid").getAsInt());
		info.addProperty("Title", picture.get("title").getAsString());
		info.addProperty("Desc", picture.get("desc").getAsString());
		info.addProperty("FPath", "p");
		info.addProperty("FName", tid + "_s.gif");
		info.addProperty("GifPath", "p");
		info.addProperty("GifName", tid + ".gif");
		info.addProperty("PraiseNum", picture.get("praise").getAsInt());
		info.addProperty("CommentNum", picture.get("comments").getAsInt());
		info.addProperty("ShareNum", picture.get("shares").getAsInt());
		return info;
	}

	private JsonArray categoryPictures(int cid) {
		JsonArray list = new JsonArray();
		for (JsonObject picture : pictures.values()) {
			if (picture.get("cid").getAsInt() == cid) {
				list.add(picInfo(picture));
			}
		}
		return list;
	}

	/**
	 * A topic is a category: its pictures' images, with their praise and comments added up.
	 */
	private JsonArray topic(int cid) {
		JsonArray topics = new JsonArray();
		for (JsonElement element : data.getAsJsonArray("categories")) {
			JsonObject category = element.getAsJsonObject();
			if (category.get("cid").getAsInt() != cid) {
				continue;
			}
			JsonObject topic = new JsonObject();
			JsonArray images = new JsonArray();
			int praise = 0, commentCount = 0;
			for (JsonObject picture : pictures.values()) {
				if (picture.get("cid").getAsInt() == cid) {
					JsonObject image = new JsonObject();
					image.addProperty("PName", picture.get("tid").getAsInt() + ".gif");
					images.add(image);
					praise += picture.get("praise").getAsInt();
					commentCount += picture.get("comments").getAsInt();
				}
			}
			topic.addProperty("TID", cid);
			topic.addProperty("CID", cid);
			topic.addProperty("Title", category.get("name").getAsString());
			topic.addProperty("Desc", category.get("name").getAsString());
			topic.addProperty("FPath", "p");
			topic.addProperty("PraiseNum", praise);
			topic.addProperty("CommentNum", commentCount);
			topic.addProperty("TNum", images.size());
			topic.add("ImageList", images);
			topics.add(topic);
		}
		return topics;
	}

	private void countUp(int tid, String key) {
		JsonObject picture = pictures.get(tid);
		if (picture != null) {
			picture.addProperty(key, picture.get(key).getAsInt() + 1);
		}
	}

	private static int number(JsonObject request, String key) {
		return request.has(key) ? request.get(key).getAsInt() : 0;
	}

	private static BufferedImage solid(JsonObject picture, int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.decode(picture.get("colour").getAsString()));
		g.fillRect(0, 0, width, height);
		g.dispose();
		return image;
	}

	/**
	 * Draws TextContent at FontX and FontY percent of the picture. FontSize is in preview pixels,
	 * so FontScale (picture width per preview width, in percent) brings it to the picture's.
	 */
	private static byte[] renderEdit(JsonObject picture, JsonObject request) throws IOException {
		BufferedImage image = solid(picture, WIDTH, HEIGHT);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		int size = Math.max(1, number(request, "FontSize") * number(request, "FontScale") / 100);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
		String text = request.has("TextContent") ? request.get("TextContent").getAsString() : "";
		FontMetrics metrics = g.getFontMetrics();
		int x = number(request, "FontX") * WIDTH / 100;
		int y = number(request, "FontY") * HEIGHT / 100;
		if (number(request, "FontBackGroup") == 1) {
			g.setColor(color(number(request, "FontBackColor")));
			g.fillRect(x, y, metrics.stringWidth(text), metrics.getHeight());
		}
		if (number(request, "FontShadow") == 1) {
			g.setColor(Color.BLACK);
			g.drawString(text, x + 2, y + metrics.getAscent() + 2);
		}
		g.setColor(color(number(request, "FontColor")));
		g.drawString(text, x, y + metrics.getAscent());
		g.dispose();
		return toGif(image);
	}

	private static Color color(int index) {
		return TEXT_COLORS[Math.max(0, Math.min(index, TEXT_COLORS.length - 1))];
	}

	private static byte[] toGif(BufferedImage image) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "gif", out);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
