/*
 * Checks JSONUtil's conversions between JSON text, typed models, untyped lists and maps, and
 * org.json objects. parseModel returns null on bad input, while parse lets Gson's
 * JsonSyntaxException through. Lists of maps are written again with objectToJson and parsed as
 * typed lists. objectToMap and mapToJson carry a model's fields under their JSON names.
 */
package com.fenvavex.dev_business.model.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenvavex.dev_business.model.DahuaAppPayResponse;
import com.fenvavex.dev_business.model.search.ProductsModel;
import com.fenvavex.dev_business.model.store.StoreDataConfigModel;
import com.fenvavex.dev_business.model.store.TabTitleModel;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONUtilTest {

    @Test
    public void parseModelSwallowsBadJsonWhileParseThrows() {
        assertEquals("u1", JSONUtil.parseModel("{\"uuid\":\"u1\"}", ProductsModel.class).getUuid());
        // The same truncated input gives null here but must throw from parse below.
        assertNull(JSONUtil.parseModel("{\"uuid\":", ProductsModel.class));
        try {
            JSONUtil.parse("{\"uuid\":", ProductsModel.class);
            fail();
        } catch (JsonSyntaxException expected) {
        }
    }

    /**
     * A floor's untyped list (its entries read as maps) turned into typed entries, as
     * StoreDataParserUtils does for the tab titles.
     */
    @Test
    public void untypedListRoundTripsIntoTypedEntries() {
        StoreDataConfigModel config = JSONUtil.parseModel(
                "{\"list\":[{\"name\":\"首页\"},{\"name\":\"全部商品\"}]}", StoreDataConfigModel.class);
        // The list field is untyped, so its entries come back as maps rather than as
        // TabTitleModel.
        assertTrue(config.getList().get(0) instanceof Map);

        // Going through JSON text again is what turns the maps into typed entries; parseListModel
        // and parseArrayListModel must agree on the same text.
        List<TabTitleModel> titles = JSONUtil.parseListModel(JSONUtil.objectToJson(config.getList()), TabTitleModel.class);
        assertEquals("全部商品", titles.get(1).getName());
        ArrayList<TabTitleModel> same = JSONUtil.parseArrayListModel(JSONUtil.objectToJson(config.getList()), TabTitleModel.class);
        assertEquals("首页", same.get(0).getName());
    }

    /** The WeChat pay path: the pay parameters as a map, one key added, and back to JSON. */
    @Test
    public void objectToMapAndMapToJsonKeepTheJsonNames() throws Exception {
        DahuaAppPayResponse response = JSONUtil.parseModel("{\"payStringStr\":{\"appPayRequest\":"
                + "{\"prepayid\":\"wx1\",\"timestamp\":\"1700000000\",\"tn\":null}}}", DahuaAppPayResponse.class);
        // A field holding null is left out of the map, not stored as a null entry.
        Map<String, Object> map = (Map<String, Object>) JSONUtil.objectToMap(response.getPayStringStr().getAppPayRequest());
        assertEquals("wx1", map.get("prepayid"));
        assertTrue(!map.containsKey("tn"));
        map.put("package", "Sign=WXPay");

        JSONObject json = JSONUtil.mapToJson(map);
        assertEquals("wx1", json.getString("prepayid"));
        assertEquals("1700000000", json.getString("timestamp"));
        assertEquals("Sign=WXPay", json.getString("package"));

        // Numbers in untyped JSON come back as Double, nested objects included: 3 reads as 3.0 and
        // 1 as 1.0.
        Map<?, ?> numbers = JSONUtil.jsonToMap("{\"count\":3,\"inner\":{\"a\":1}}");
        assertEquals(3.0, numbers.get("count"));
        assertEquals(1.0, ((Map<?, ?>) numbers.get("inner")).get("a"));
    }
}
