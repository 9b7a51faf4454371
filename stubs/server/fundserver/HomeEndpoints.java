/* Stand-in server (not the real fund server): the endpoints of the home page, module pages, news. */
package fundserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeEndpoints {

    /** Titles per page of a column. */
    static final int PAGE_SIZE = 10;

    private HomeEndpoints() {
    }

    static void register(FundServer server) {
        // A column's titles, a page at a time (PageIndex, from 1; page 1 when not sent). An itemtype that
        // is sent must be the column's own type; an unknown column has no titles. The itemtype "newsitem"
        // asks for the column itself, with its children.
        server.route("External/GetTitlesDetail", call -> {
            JsonObject columns = server.data("home-news.json").getAsJsonObject().getAsJsonObject("columns");
            String itemId = call.required("itemId", "栏目编号不能为空");
            JsonObject column = columns.getAsJsonObject(itemId);
            JsonArray page = new JsonArray();
            String itemtype = call.param("itemtype");
            if ("newsitem".equals(itemtype)) {
                if (column == null) {
                    throw new Refusal("该栏目不存在");
                }
                return node(columns, itemId);
            }
            if (column == null || itemtype != null && !itemtype.equals(column.get("itemtype").getAsString())) {
                return page;
            }
            int index;
            try {
                index = call.param("PageIndex") == null ? 1 : Integer.parseInt(call.param("PageIndex"));
            } catch (NumberFormatException e) {
                throw new Refusal("页码不正确");
            }
            JsonArray list = column.getAsJsonArray("list");
            for (int i = Math.max(0, (index - 1) * PAGE_SIZE); i < Math.min(list.size(), index * PAGE_SIZE); i++) {
                page.add(list.get(i));
            }
            return page;
        });
        server.route("External/GetNewsContext", call -> {
            JsonElement news = server.data("home-news.json").getAsJsonObject().getAsJsonObject("news")
                    .get(call.required("newsId", "资讯编号不能为空"));
            if (news == null) {
                throw new Refusal("该资讯不存在");
            }
            return news;
        });
    }

    /** A column as the app's NewsItemBean: its id, name and children (each a column again); a parent has children. */
    private static JsonObject node(JsonObject columns, String itemId) {
        JsonObject column = columns.getAsJsonObject(itemId);
        JsonArray children = new JsonArray();
        for (JsonElement child : column.has("children") ? column.getAsJsonArray("children") : new JsonArray()) {
            children.add(node(columns, child.getAsString()));
        }
        JsonObject node = new JsonObject();
        node.addProperty("itemId", itemId);
        node.add("itemName", column.get("itemName"));
        node.addProperty("isParent", String.valueOf(children.size() > 0));
        node.add("children", children);
        return node;
    }
}
