/*
 * Exercises the JSON helpers on the model base class against real model classes. mapToJsonStr
 * builds request bodies, parseModel reads server replies into models and gives null on malformed
 * input, and toJsonString writes a parsed model back out. The last test walks the compiled class
 * directories on disk. It loads each concrete Serializable model class without initialising it and
 * checks that an empty JSON object parses into it. The tests share no state.
 */
package com.fenvavex.dev_business.model.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvavex.dev_business.model.UploadImageResponse;
import com.fenvavex.dev_business.model.home.HomeDataNewResponse;
import com.fenvavex.dev_business.model.home.ItemWindowInfo;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONModelTest {

    /** The request body API builds: the params as JSON text nested as a string in the outer JSON. */
    @Test
    public void mapToJsonStrWritesEveryValueByItsTypeNullsIncluded() throws Exception {
        Map<String, Object> params = new HashMap<>();
        // getString accepts either a number or a string, so this key is checked only for the text
        // "1", not for its JSON type.
        params.put("nowPage", 1);
        params.put("price", 12.5);
        params.put("searchKey", "净水器 \"A\"");
        // A null value must still produce its key: the checks for has and isNull, and the count of
        // five keys, all include it.
        params.put("couponUuid", null);
        // A String array must come out as a JSON array, not as its toString text; its second
        // element is read back as "b".
        params.put("ids", new String[]{"a", "b"});
        Map<String, Object> nativeParams = new HashMap<>();
        nativeParams.put("opetype", "search");
        // The inner result is stored as a String, so the outer object carries it as a quoted
        // string, which is parsed a second time below.
        nativeParams.put("map", JSONModel.mapToJsonStr(params));

        JSONObject outer = new JSONObject(JSONModel.mapToJsonStr(nativeParams));
        assertEquals("search", outer.getString("opetype"));
        JSONObject map = new JSONObject(outer.getString("map"));
        assertEquals("1", map.getString("nowPage"));
        assertEquals(12.5, map.getDouble("price"), 0);
        assertEquals("净水器 \"A\"", map.getString("searchKey"));
        assertTrue(map.has("couponUuid"));
        assertTrue(map.isNull("couponUuid"));
        assertEquals("b", map.getJSONArray("ids").getString(1));
        // Five keys were put and five are expected, so no key may be dropped or added, the
        // null-valued one included.
        assertEquals(5, map.length());
    }

    @Test
    public void parseModelReadsByFieldNameAndGivesNullOnBadJson() {
        // JSON keys map onto fields of the same name, underscores kept, including a nested array
        // of objects.
        UploadImageResponse response = JSONModel.parseModel(
                "{\"return_code\":\"0\",\"message\":\"ok\",\"pics\":[{\"imgName\":\"a.jpg\",\"imgPath\":\"/up/a.jpg\"}]}",
                UploadImageResponse.class);
        assertEquals("0", response.getReturn_code());
        assertEquals("ok", response.getMessage());
        assertEquals("a.jpg", response.getPics()[0].getImgName());
        assertEquals("/up/a.jpg", response.getPics()[0].getImgPath());

        // Truncated JSON, and a string where an array is expected, both give null rather than an
        // exception.
        assertNull(JSONModel.parseModel("{\"pics\":", UploadImageResponse.class));
        assertNull(JSONModel.parseModel("{\"pics\":\"text\"}", UploadImageResponse.class));
    }

    /**
     * HomeDataCenter reads a channel page's blocks back from toJsonString and parses each item:
     * the items keep every field and their numbers as the server wrote them.
     */
    @Test
    public void toJsonStringGivesBackTheChannelBlocksAsSent() throws Exception {
        // The assertions below require price 199 to come back as "199" and saleCount as "12". So
        // neither the write in toJsonString nor the reparse may turn these numbers into a form
        // such as 199.0.
        HomeDataNewResponse response = JSONModel.parseModel("{\"return_code\":\"0\",\"data\":{\"pageTitle\":\"净水租赁\","
                + "\"dynamicData\":[{\"no\":\"hotSuit\",\"list\":[{\"uuid\":\"p1\",\"name\":\"滤芯\",\"price\":199,"
                + "\"saleCount\":12,\"privilegeTypes\":[\"01\"]}]},{\"no\":\"copyright\",\"list\":[]}]}}",
                HomeDataNewResponse.class);
        assertEquals("净水租赁", response.getData().getPageTitle());

        JSONObject js = new JSONObject(response.toJsonString());
        JSONArray blocks = js.getJSONObject("data").getJSONArray("dynamicData");
        assertEquals(2, blocks.length());
        assertEquals("hotSuit", blocks.getJSONObject(0).getString("no"));
        assertEquals("copyright", blocks.getJSONObject(1).getString("no"));
        JSONArray items = blocks.getJSONObject(0).getJSONArray("list");
        // The single item is reread from its own JSON text, which must still carry every field the
        // server sent.
        ItemWindowInfo item = JSONUtil.parseModel(items.get(0).toString(), ItemWindowInfo.class);
        assertEquals("p1", item.getUuid());
        assertEquals("滤芯", item.getName());
        assertEquals("199", item.getPrice());
        assertEquals("12", item.getSaleCount());
        assertEquals("01", item.getPrivilegeTypes().get(0));
        assertEquals("0", js.getString("return_code"));
    }

    /**
     * Gson refuses a class that declares a JSON name twice (a field of the class and one of a
     * superclass, such as MKBaseObject's): every model must be readable.
     */
    @Test
    public void everyModelCanBeRead() throws Exception {
        // Stripping this class's relative path from its absolute path leaves the root directory
        // that all compiled classes sit under.
        String self = "com/fenvavex/dev_business/model/base/JSONModel.class";
        // new File(URI) accepts only file URIs, so this needs the classes to lie as a directory on
        // disk.
        String path = new File(ClassLoader.getSystemResource(self).toURI()).getPath();
        File root = new File(path.substring(0, path.length() - self.length()));
        List<String> names = new ArrayList<>();
        for (String dir : new String[]{"com/fenvavex/dev_business/model", "com/fenvavex/mall/home/model",
                "com/fenvavex/mall/mine/model", "com/fenvavex/mall/cart2/model", "com/fenvavex/mall/utils/model",
                "com/fenvavex/mall/utils/picker/city"}) {
            // collect skips directories that do not exist, so only the count check below guards
            // against finding too few classes.
            collect(new File(root, dir), dir.replace('/', '.'), names);
        }
        int read = 0;
        for (String name : names) {
            // Passing false loads the class without running its static initialisers.
            Class<?> c = Class.forName(name, false, getClass().getClassLoader());
            // Only concrete, named, Serializable classes are treated as models and given "{}".
            if (c.isInterface() || c.isEnum() || c.isAnonymousClass() || c.isLocalClass()
                    || Modifier.isAbstract(c.getModifiers()) || !java.io.Serializable.class.isAssignableFrom(c)) {
                continue;
            }
            // The class name is the failure message. parseModel gives null on any parse failure,
            // including a refused duplicate JSON name, so a null here names the model that cannot
            // be read.
            assertNotNull(name, JSONModel.parseModel("{}", c));
            read++;
        }
        // This floor makes a changed class output path, which would leave the list empty, fail the
        // test instead of passing with nothing read.
        assertTrue(read > 300);
    }

    /**
     * Recursively collects fully qualified class names, extending the package with each
     * subdirectory; nested classes appear as their Outer$Inner file names, which Class.forName
     * accepts.
     */
    private static void collect(File dir, String pkg, List<String> names) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing path or a non-directory, which ends that branch
        // quietly.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, pkg + "." + f.getName(), names);
            } else if (f.getName().endsWith(".class")) {
                // Six is the length of ".class".
                names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
            }
        }
    }
}
