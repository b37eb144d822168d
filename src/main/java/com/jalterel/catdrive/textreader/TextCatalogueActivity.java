/*
 * Shows a chapter list and reports the tapped chapter back. initView gives the layout. initData
 * parses the chapter JSON saved in preferences under the catalogue key, feeds it to a recycler
 * adapter with one item type, and scrolls to the first selected chapter. Tapping a row sets
 * RESULT_OK with an int extra "position" and finishes; the back view finishes without setting a
 * result.
 */
package com.jalterel.catdrive.textreader;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.core.base.BaseNormalActivity;
import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.textreader.adapter.TextCatalogueItemImpl;
import com.jalterel.catdrive.textreader.page.TxtChapter;
import com.jalterel.catdrive.textreader.utils.TextReaderContants;

import java.util.ArrayList;
import java.util.List;

public class TextCatalogueActivity extends BaseNormalActivity implements OnItemClickListener {

    @BindView(com.jalterel.catdrive.R.mipmap.au)
    ImageView appBack;
    @BindView(com.jalterel.catdrive.R.mipmap.az)
    TextView  appTitle;

    @BindView(com.jalterel.catdrive.R.mipmap.catdrivenotfound_wenhao)
    RecyclerView          mRecyclerView;
    JacenRecylerViewAdapter<TxtChapter> mAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_read_catalogue;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appTitle.setText("目录");

        SparseArray itemSparseArray = new SparseArray<>();
        // Only key 0 is registered, so the adapter has a single item layout,
        // TextCatalogueItemImpl, for every chapter.
        itemSparseArray.put(0, new TextCatalogueItemImpl());

        // the chapter list is stored as JSON in preferences by the reader screen
        String tempCatalog = SPUtils.getString(TextReaderContants.KEY_CATALOGUE);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type ArrayList<TxtChapter>, so Gson
        // builds TxtChapter objects instead of maps.
        List<TxtChapter> listChapter = gson.fromJson(tempCatalog, new TypeToken<ArrayList<TxtChapter>>() {}.getType());

        mAdapter = new JacenRecylerViewAdapter<TxtChapter>(this, listChapter, itemSparseArray);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row but the first is pushed down by 1 px, so a 1 px strip of background
                // shows between rows as a divider. Row 0 gets no offset, so there is no line above
                // the list.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = 1;
                }
            }

        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setClickListener(this);
        // Scrolls to the first chapter whose isSelect is true and then stops; if no chapter is
        // selected, the list stays at the top.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            TxtChapter chapter = mAdapter.getData(i);
            if (chapter.isSelect()) {
                manager.scrollToPosition(i);
                break;
            }
        }
    }

    @NonNull
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * The binding class wires this to the app_back view. Finishing without setResult returns
     * RESULT_CANCELED.
     */
    @OnClick(2131492890)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // position is the adapter index, which is the index in the list read from preferences.
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

}
