package com.ralvaro.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.model.SingleText;
import com.jalvelor.formatfactory.viewmodel.OperationViewModel;
import com.ralvaro.commonlib.R;
import com.ralvaro.commonlib.adapter.CommonAdapter;

import app.callback2.IntCallback;
import app.common.TypeConstants;

/**
 * The "more" sheet of a work: its file name over the rows of OperationViewModel, whose index goes
 * to the callback (0 rename, 1 share, 2 delete, 3 copy path, 4 open with another app). The close
 * button hands on CLOSE, which the callers take as closing the sheet only.
 */
public class OperationView extends LinearLayout {

    public static final int CLOSE = 5;

    public OperationView(Context context, @Nullable AttributeSet attrs, String fileName, IntCallback callback) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.dialog_operation, this, true);
        ((TextView) findViewById(R.id.name)).setText(fileName);
        ((ImageView) findViewById(R.id.close)).setOnClickListener(v -> callback.onValue(CLOSE));

        OperationViewModel viewModel = new OperationViewModel();
        viewModel.getValue();
        CommonAdapter<SingleText> adapter = new CommonAdapter<>(R.layout.item_single_text, TypeConstants.TYPE_SECOND);
        adapter.setData(viewModel.textLiveData.getValue());
        adapter.setOnItemClickListener(callback::onValue);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
    }
}
