/*
 * Test screen that exercises several app parts. One button shows a loading dialog, and another
 * opens a file chooser whose picked file is uploaded on a background thread. At start-up a bundled
 * store-home JSON string is parsed into component models and rendered in a RecyclerView through
 * StoreHomeAdapter_v2. Upload outcomes reach the main thread as a Message whose Bundle carries a
 * "code" of "0" or "1" and, on success, the parsed response; the handler only logs them.
 */
package com.fenvavex.mall.test;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.UploadImageResponse;
import com.fenvavex.dev_business.model.base.JSONModel;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.store.StoreDataResponse;
import com.fenvavex.dev_common.utils.FileUtils;
import com.fenvavex.dev_net.callback.FileResponseResult;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.storeV2.adapter.StoreHomeAdapter_v2;
import com.fenvavex.mall.storeV2.dataUtils.StoreDataParserUtils;
import com.fenvavex.mall.utils.model.ComponentsModel;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class TestMainActivity extends AppCompatActivity {

    /**
     * A fixed store page response used in place of a network call. Its "floor" array lists page
     * blocks by name (banner, floorTitle, floorAd, productWindow, hotNewProduct), each with a
     * config object, and return_code and message sit at the top level.
     */
    private String httpJson = "{\"data\":{\"floor\":[{\"name\":\"banner\",\"checked\":true,\"uuid\":\"5be1cbbc-452a-4ef0-8f82-90eb9bfa99ec\",\"config\":{\"configname\":\"banner\",\"list\":[{\"imgUrl\":\"http://192.168.1.156:9018/fileserver/image/group1/M00/00/04/wKgBFl9PP4SAG3gSAArCglImyM4730.png\",\"link\":\"https://www.baidu.com\",\"name\":\"banner图-01\"},{\"imgUrl\":\"http://192.168.1.156:9018/fileserver/image/group1/M00/00/04/wKgBFl9PbMGASJjYAArCglImyM4898.png\",\"link\":\"https://www.baidu.com\",\"name\":\"banner图-02\"}]}},{\"name\":\"floorTitle\",\"checked\":false,\"uuid\":\"fb1a720a-28dc-4f6c-9f5a-893aac898f08\",\"config\":{\"configname\":\"floorTitle\",\"title\":\"楼层2121\"}},{\"name\":\"floorAd\",\"checked\":false,\"uuid\":\"4afe64c0-3ae1-46e8-9b0f-8ff3054bdaad\",\"config\":{\"hotzone\":[{\"x\":50,\"width\":50,\"link\":\"\",\"y\":0,\"uuid\":\"1\",\"height\":50},{\"x\":168,\"width\":50,\"link\":\"\",\"y\":0,\"uuid\":2,\"height\":50}],\"configname\":\"floorAd\",\"list\":[{\"imgUrl\":\"http://192.168.1.156:9018/fileserver/image/group1/M00/00/04/wKgBFl9PQmKAFOjRAATsErzRJcs955.png\"}]}},{\"name\":\"productWindow\",\"checked\":false,\"uuid\":\"7db8d539-72a8-469f-938d-9924a4a839a1\",\"config\":{\"configname\":\"product\",\"list\":[{\"upTime\":\"2019-03-10 12:55:04\",\"lowestPrice\":40000,\"imageUrl\":\"http://203.0.113.10/fileserver/image/group1/M00/00/19/rBAAVlyEfTuAXpaLAATdJ_rZQ-M439.jpg\",\"skuNo\":\"94496\",\"productName\":\"创维-彩电-58G3\",\"skuSpecValue\":\"\",\"sales\":83},{\"upTime\":\"2020-06-18 10:08:59\",\"lowestPrice\":100,\"_index\":0,\"imageUrl\":\"http://203.0.113.10/fileserver/image/group1/M00/00/19/rBAAVlyEcqeAcm9QAARFBnZ2jhI983.png\",\"skuNo\":\"ASD-SLT-00\",\"productName\":\"智能止水龙头\",\"skuSpecValue\":\"\",\"sales\":692,\"_rowKey\":1},{\"upTime\":\"2020-08-20 15:18:32\",\"lowestPrice\":456,\"imageUrl\":\"http://203.0.113.10/fileserver/image/group1/M00/00/4F/rBEA8F7e-mSASRspAABKxtpAmeU263.jpg\",\"skuNo\":\"testsku001\",\"productName\":\"测试\",\"skuSpecValue\":\"非属性\",\"sales\":0},{\"upTime\":\"2020-07-02 17:03:54\",\"lowestPrice\":0.1,\"imageUrl\":\"http://203.0.113.10/fileserver/image/group1/M00/00/51/rBEA8F74graAZbK_AAMSvA47x9c214.png\",\"skuNo\":\"WWJ-CS-002\",\"productName\":\"李明测试专用\",\"skuSpecValue\":\"白色\",\"sales\":14},{\"upTime\":\"2019-03-10 11:22:01\",\"lowestPrice\":2580,\"_index\":1,\"imageUrl\":\"http://203.0.113.10/fileserver/image/group1/M00/00/19/rBAAVlyEcUqAaEUxAANAPS_sjpw954.jpg\",\"skuNo\":\"ASD-XHJ-00\",\"productName\":\"智能锁-锌合金款\",\"skuSpecValue\":\"\",\"sales\":236,\"_rowKey\":2},{\"upTime\":\"2020-06-18 10:07:49\",\"lowestPrice\":100.02,\"_index\":0,\"imageUrl\":\"http://203.0.113.10/fileserver/image/group1/M00/00/19/rBAAVlyEcyiADX1mAAEpepMHEVQ890.png\",\"skuNo\":\"ASD-XGBUSBCZ-00\",\"productName\":\"智能型电视机节能保护插座USB版(新国标款)\",\"skuSpecValue\":\"\",\"sales\":926,\"_rowKey\":32},{\"upTime\":\"2020-08-19 16:43:53\",\"lowestPrice\":3443,\"imageUrl\":\"http://203.0.113.10/fileserver/image/group1/M00/00/27/rBEA8FzjYv-ALyfNAAObPJj-cdo281.jpg\",\"skuNo\":\"123123123\",\"productName\":\"无库存整机测试\",\"skuSpecValue\":\"\",\"sales\":0},{\"upTime\":\"2020-06-10 10:21:36\",\"lowestPrice\":49999,\"_index\":2,\"imageUrl\":\"http://203.0.113.10/fileserver/image/group1/M00/00/1A/rBAAVlyEwZ6AXORYAATdJ_rZQ-M291.jpg\",\"skuNo\":\"94369\",\"productName\":\"创维-彩电-65W9\",\"skuSpecValue\":\"\",\"sales\":226,\"_rowKey\":3}]}},{\"name\":\"floorTitle\",\"checked\":false,\"uuid\":\"bb0226ee-5d89-4500-93e8-b9406dd665bd\",\"config\":{\"configname\":\"floorTitle\",\"title\":\"楼层二\"}},{\"name\":\"floorAd\",\"checked\":false,\"uuid\":\"c6318988-098c-40b7-82f7-eedc2761e982\",\"config\":{\"hotzone\":[{\"x\":50,\"width\":50,\"link\":\"\",\"y\":0,\"uuid\":\"1\",\"height\":50}],\"configname\":\"floorAd\",\"list\":[{\"imgUrl\":\"http://192.168.1.156:9018/fileserver/image/group1/M00/00/04/wKgBFl9PQxSAUUv5AATsErzRJcs837.png\"}]}},{\"name\":\"hotNewProduct\",\"checked\":false,\"uuid\":\"cc5e9d71-6573-4c84-b5a6-7f976d7189ab\",\"config\":{\"configname\":\"product\",\"list\":[{\"upTime\":\"2020-06-18 10:08:59\",\"lowestPrice\":100,\"_index\":1,\"imageUrl\":\"http://203.0.113.10/fileserver/image/group1/M00/00/19/rBAAVlyEcqeAcm9QAARFBnZ2jhI983.png\",\"skuNo\":\"ASD-SLT-00\",\"productName\":\"智能止水龙头\",\"skuSpecValue\":\"\",\"sales\":692,\"_rowKey\":43}]}}]},\"return_code\":\"0\",\"message\":\"成功\"}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_main);

        findViewById(R.id.test_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on every tap and no reference is kept, so nothing in
                // this class dismisses it.
                new CircleLoadingDialog(TestMainActivity.this).show();
            }
        });

        findViewById(R.id.upload_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen file comes back through onActivityResult below.
                FileUtils.showFileChooser(TestMainActivity.this);
            }
        });

        // The listener body is empty, so tapping this button has no effect.
        findViewById(R.id.vlayout_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Parsing and model building run on the main thread during onCreate, so the list is
        // complete before it reaches the adapter.
        StoreDataResponse storeDataResponse = JSONUtil.parseModel(httpJson, StoreDataResponse.class);
        // Turns the parsed response into the list of component models that the adapter renders.
        List<ComponentsModel> homeData = StoreDataParserUtils.getViewList(TestMainActivity.this, storeDataResponse);

        RecyclerView rv = findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        StoreHomeAdapter_v2 adapter = new StoreHomeAdapter_v2(this);
        rv.setAdapter(adapter);
        // Keeps up to five off-screen item views cached instead of RecyclerView's default of two,
        // so scrolling back to them does not rebind them.
        rv.setItemViewCacheSize(5);
        // The models are handed over after the adapter is attached; from here on the adapter
        // drives what is displayed.
        adapter.setModelList(homeData);
    }

    // 上传 选择后返回接口
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // A result other than RESULT_OK, such as a cancel, skips the upload, so data.getData() is
        // only read when a file was picked.
        if (resultCode == RESULT_OK) {
            // The path is resolved on the main thread before the worker starts, and the Runnable
            // captures it as an effectively final local.
            String filePath = FileUtils.getUriPath(this, data.getData());
            // Only request code 1000 starts an upload; any other request just passes through to
            // super.
            if (requestCode == 1000) {
                // The upload runs off the main thread. Its callbacks post to handler instead of
                // touching views directly.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        uploadFiles(filePath);
                    }
                }).start();
            }
        }

        // Called for every result so the activity's own result dispatch still runs.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps the single chosen path in a list because the upload call takes a list of files.
     */
    private void uploadFiles(String oldFile) {
        List<String> filePaths = new ArrayList<>();
        filePaths.add(oldFile);
        // Both callbacks report only through handler, so the outcome is always handled on the
        // handler's thread, whatever thread the callback runs on.
        API.testMultipleFileUpload("http://upload.test-mall.example/api/app/upload",
                filePaths, new FileResponseResult() {
                    @Override
                    public void onSuccess(String body) {
                        KLog.json(body);
                        //将json转成 UploadImageResponse
                        UploadImageResponse iResponse = JSONModel.parseModel(body, UploadImageResponse.class);
                        // On success the Bundle carries code "0" and the parsed
                        // UploadImageResponse under "data", which is why the response has to be
                        // Serializable.
                        Message msg = new Message();
                        Bundle data = new Bundle();
                        data.putSerializable("data", iResponse);
                        data.putString("code", "0");
                        msg.setData(data);
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(String body) {
                        Message msg = new Message();
                        Bundle data = new Bundle();
                        // On failure the Bundle carries only code "1"; the failure body is
                        // dropped.
                        data.putString("code", "1");
                        msg.setData(data);
                        handler.sendMessage(msg);
                    }

                });
    }

    /**
     * Built without a Looper argument, this Handler binds to the looper of the thread that
     * constructs the activity, which is the main thread, so handleMessage runs there.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            // Code "0" means success; any other code, including "1", takes the failure branch.
            if (data != null && data.getString("code").equals("0")) {
                // The response is read back from the Bundle, but only the log lines below act on
                // the outcome.
                UploadImageResponse iResponse = (UploadImageResponse) data.get("data");
                KLog.i("上传图片---onSuccess");
            } else {
                KLog.i("上传图片---onFailure");
            }
            super.handleMessage(msg);
        }
    };
}
