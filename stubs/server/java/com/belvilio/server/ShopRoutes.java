/*
 * Stand-in server paths of the shop area: goods (HsShangpin/...), the cart per user (hspcar/...),
 * orders made from cart rows or a bought item, whose states change as the app asks (hsorder/...;
 * venue cards and courses are bought through hsorder/addOrderRight too), and the delivery addresses
 * per user with one default (hscoustromer/findAddress, addressedit, deleteAddress).
 */
package com.belvilio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.belvilio.server.StubServer.page;
import static com.belvilio.server.StubServer.reply;
import static com.belvilio.server.StubServer.rowsTotal;
import static com.belvilio.server.StubServer.str;

public class ShopRoutes {
	/** What an order line copies from the request or the cart row. */
	static final String[] LINE_FIELDS = { "pruductcode", "pruductname", "pruductdetail", "picjson", "goodsprice",
			"goodsnum", "size", "color", "numuint" };
	/** What an order copies from the request. */
	static final String[] ORDER_FIELDS = { "coustromerid", "coustromername", "phone", "postcode", "province", "city",
			"qu", "detailsadd0", "venceid", "remark", "jyfsorder" };
	static final String[] ADDRESS_FIELDS = { "name", "phone", "postcode", "province", "city", "detailsadd0" };

	static void register(final StubServer s) {
		// ---- goods
		s.on("HsShangpin/findVenuesptypeId", r -> reply(true, "", s.table("goodstypes")));
		s.on("HsShangpin/findPageja", r -> rowsTotal(s.find("goods",
				g -> (r.p("venceid").isEmpty() || r.p("venceid").equals(str(g, "venueid")))
						&& (r.p("type").isEmpty() || r.p("type").equals(str(g, "type")))
						&& str(g, "pruductname").contains(r.p("pruductname").trim())),
				r.i("page", 1), r.i("rows", 10)));
		s.on("HsShangpin/findVenuespId", r -> reply(true, "",
				page(s.find("goods", g -> r.p("venueid").equals(str(g, "venueid"))), r.i("page", 1), r.i("rows", 10))));
		s.on("HsShangpin/findSpDetailId", r -> reply(true, "", s.find("goods", g -> r.p("spid").equals(str(g, "id")))));

		// ---- the cart: picjson is kept as a file name and sent back as a full URL
		s.on("hspcar/getSpcarList", r -> {
			JsonArray data = new JsonArray();
			for (JsonObject c : cart(s, r.p("coustromerid"))) {
				JsonObject row = c.deepCopy();
				row.addProperty("picjson", imgprefix(r) + str(c, "picjson"));
				data.add(row);
			}
			return reply(true, "", data);
		});
		// Adds to the cart (the same goods, size and colour add up), or with flag 1 sets the quantity.
		s.on("hspcar/addcar", r -> {
			JsonObject row = null;
			for (JsonObject c : cart(s, r.p("coustromerid"))) {
				if (str(c, "pruductcode").equals(r.p("pruductcode")) && str(c, "size").equals(r.p("size"))
						&& str(c, "color").equals(r.p("color"))) {
					row = c;
				}
			}
			if ("1".equals(r.p("flag"))) {
				if (row == null) {
					return reply(false, "购物车中没有该商品", null);
				}
				row.addProperty("goodsnum", String.valueOf(r.i("goodsnum", 1)));
			} else if (row != null) {
				row.addProperty("goodsnum", String.valueOf(r.i("goodsnum", 1) + Integer.parseInt(str(row, "goodsnum"))));
			} else {
				row = new JsonObject();
				for (String f : new String[] { "coustromerid", "pruductcode", "pruductname", "pruductdetail", "picjson",
						"size", "color", "belongschoolcode", "belongschoolname", "numuint" }) {
					row.addProperty(f, r.p(f));
				}
				row.addProperty("goodsprice", r.p("zfPrice"));
				row.addProperty("goodsnum", String.valueOf(r.i("goodsnum", 1)));
				row.addProperty("venceid", r.p("venueid"));
				s.insert("carts", "id", row);
			}
			JsonObject out = reply(true, "", new JsonArray());
			out.add("rows", new JsonArray());
			return out;
		});
		s.on("hspcar/deletecar", r -> reply(s.table("carts").removeIf(
				c -> str(c, "id").equals(r.p("id")) && str(c, "coustromerid").equals(r.p("coustromerid"))), "", null));

		// ---- orders
		s.on("hsorder/addOrderRight", r -> {
			JsonObject line = new JsonObject();
			for (String f : LINE_FIELDS) {
				line.addProperty(f, r.p(f));
			}
			JsonArray lines = new JsonArray();
			lines.add(line);
			return newOrder(s, r, lines);
		});
		// Makes one order of the user's cart rows named in ids, and takes them out of the cart.
		s.on("hsorder/addOrder", r -> {
			List<String> ids = Arrays.asList(r.p("ids").split(","));
			List<JsonObject> rows = s.find("carts",
					c -> str(c, "coustromerid").equals(r.p("coustromerid")) && ids.contains(str(c, "id")));
			JsonArray lines = new JsonArray();
			for (JsonObject c : rows) {
				JsonObject line = new JsonObject();
				for (String f : LINE_FIELDS) {
					line.addProperty(f, str(c, f));
				}
				lines.add(line);
			}
			s.table("carts").removeAll(rows);
			return newOrder(s, r, lines);
		});
		// One page of the user's orders, newest first; orderstate is a comma list of states, or empty for all.
		s.on("hsorder/queryMyOrder", r -> {
			List<String> states = Arrays.asList(r.p("orderstate").split(","));
			List<JsonObject> rows = s.find("orders", o -> str(o, "coustromerid").equals(r.p("coustromerid"))
					&& (r.p("orderstate").isEmpty() || states.contains(str(o, "orderstate"))));
			Collections.reverse(rows);
			JsonObject out = rowsTotal(rows, r.i("page", 1), r.i("rows", 10));
			out.addProperty("imgprefix", imgprefix(r));
			return out;
		});
		// Moves the user's order to the state asked for (cancel, paid, received, refund asked...).
		s.on("hsorder/orderTransferToLineGbd", r -> {
			for (JsonObject o : s.table("orders")) {
				if (str(o, "ordercode").equals(r.p("ordercode")) && str(o, "coustromerid").equals(r.p("coustromerid"))) {
					o.addProperty("orderstate", r.p("orderstate"));
					if (!r.p("remark").isEmpty()) {
						o.addProperty("refundremark", r.p("remark"));
					}
					return reply(true, "操作成功", null);
				}
			}
			return reply(false, "订单不存在", null);
		});

		// ---- delivery addresses (addressedit takes customerid/area; coustromerid/qu also do)
		s.on("hscoustromer/findAddress", r -> reply(true, "", addresses(s, r.p("coustromerid"))));
		s.on("hscoustromer/addressedit", r -> {
			String user = r.p("customerid").isEmpty() ? r.p("coustromerid") : r.p("customerid");
			JsonObject a = r.p("id").isEmpty() ? null : s.findOne("addresses", "id", r.p("id"));
			if (!r.p("id").isEmpty() && (a == null || !str(a, "coustromerid").equals(user))) {
				return reply(false, "地址不存在", null);
			}
			if (a == null) {
				a = new JsonObject();
				a.addProperty("coustromerid", user);
				a.addProperty("isflag", "0");
				s.insert("addresses", "id", a);
			}
			for (String f : ADDRESS_FIELDS) {
				a.addProperty(f, r.p(f));
			}
			a.addProperty("qu", r.p("area").isEmpty() ? r.p("qu") : r.p("area"));
			if ("1".equals(r.p("flag"))) {
				for (JsonObject other : addresses(s, user)) {
					other.addProperty("isflag", other == a ? "1" : "0");
				}
			}
			oneDefault(s, user);
			return reply(true, "保存成功", null);
		});
		s.on("hscoustromer/deleteAddress", r -> {
			JsonObject a = s.findOne("addresses", "id", r.p("id"));
			if (a == null) {
				return reply(false, "地址不存在", null);
			}
			s.table("addresses").remove(a);
			oneDefault(s, str(a, "coustromerid"));
			return reply(true, "删除成功", null);
		});
	}

	static List<JsonObject> cart(StubServer s, String user) {
		return s.find("carts", c -> str(c, "coustromerid").equals(user));
	}

	static List<JsonObject> addresses(StubServer s, String user) {
		return s.find("addresses", a -> str(a, "coustromerid").equals(user));
	}

	/** A user with addresses always has one default: the first, when none is marked. */
	static void oneDefault(StubServer s, String user) {
		List<JsonObject> mine = addresses(s, user);
		if (!mine.isEmpty() && mine.stream().noneMatch(a -> "1".equals(str(a, "isflag")))) {
			mine.get(0).addProperty("isflag", "1");
		}
	}

	static String imgprefix(StubServer.Req r) {
		return r.base() + "upload/";
	}

	/** Keeps a new unpaid order (state 00) of the lines, priced price × quantity, and answers it as MyOrderBean. */
	static JsonObject newOrder(StubServer s, StubServer.Req r, JsonArray lines) {
		if (lines.size() == 0) {
			throw new IllegalArgumentException("no goods to order");
		}
		JsonObject o = new JsonObject();
		for (String f : ORDER_FIELDS) {
			o.addProperty(f, r.p(f));
		}
		if (!r.p("vencename").isEmpty()) {
			o.addProperty("ordername", r.p("vencename"));
		}
		o.addProperty("orderstate", "00");
		o.addProperty("operdate", StubServer.now());
		s.insert("orders", "id", o);
		o.addProperty("ordercode", new SimpleDateFormat("yyyyMMdd").format(new Date()) + (1000 + Integer.parseInt(str(o, "id"))));
		BigDecimal total = BigDecimal.ZERO;
		for (int i = 0; i < lines.size(); i++) {
			JsonObject line = lines.get(i).getAsJsonObject();
			BigDecimal price = new BigDecimal(str(line, "goodsprice")).multiply(new BigDecimal(str(line, "goodsnum")));
			line.addProperty("parentid", str(o, "id"));
			line.addProperty("totalprice", price.stripTrailingZeros().toPlainString());
			total = total.add(price);
		}
		o.addProperty("totalprice", total.stripTrailingZeros().toPlainString());
		o.add("hsOrderDetailsList", lines);
		JsonObject out = new JsonObject();
		JsonArray list = new JsonArray();
		list.add(o);
		out.add("hsOrderList", list);
		out.addProperty("imgprefix", imgprefix(r));
		return out;
	}
}
