/*
 * Contact screen reached through Navigation. Views are inflated, then bound in onViewCreated, and
 * the title and an HTML-formatted message are filled in. The back button pops the navigation back
 * stack. A long press on the image saves a drawable as a PNG to external storage and, on success,
 * broadcasts a media scan for that file. Bindings are released in onDestroyView.
 */
package com.jaldalin.smweather.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ImageUtils;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.utils.ToastUtil;

import java.io.File;

public class ContactFragment extends Fragment {

    @BindView(R.id.rl_back)
    View rl_back;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.contact_msg)
    TextView contact_msg;

    /**
     * Holds the unbinder from onViewCreated; it is null until the first view is created.
     */
    Unbinder bind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_service, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here because the view now exists, and initView needs the bound fields to
        // be non-null.
        bind = ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards the case where onViewCreated never ran for this view.
        if (bind != null) {
            bind.unbind();
        }
    }

    private void initView() {
        rl_back.setVisibility(View.VISIBLE);
        tv_center.setText("联系产品");

        String content = "想直接怼产品的童鞋们排排队了。用QQ扫描下方群二维码或直接搜索群号" +
                "<font color='#D6A471'>123456789</font>，" +
                "发送暗号（验证消息）" +
                "<font color='#D6A471'>“怼产品大军”</font>" +
                "即可。让我们和小懒一起成长吧~";
        // Legacy mode turns each font color tag into a colored span, so only the group number and
        // the passphrase appear in the highlight color.
        Spanned spanned = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY);
        contact_msg.setText(spanned);
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            Navigation.findNavController(view).popBackStack();
        }
    }

    @OnLongClick(R.id.contact_image)
    public boolean onLongTouch(View view) {
        if (view.getId() == R.id.contact_image) {
            // The callback runs on the same thread, and only if the image was saved.
            saveImage(path -> {
                ToastUtil.showToast("保存成功！");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The scan broadcast carries a file URI for the saved PNG, so media apps pick up
                // the new image.
                intent.setData(Uri.fromFile(new File(path)));
                getActivity().sendBroadcast(intent);
            });
        }
        // Returning true consumes the long press, so no ordinary click is delivered afterwards.
        return true;
    }

    public void saveImage(OnSaved onSaved) {
        try {
            // The target path is fixed: a "smweather" folder at the external storage root holding
            // "contart.png".
            File dir = new File(Environment.getExternalStorageDirectory(), "smweather");
            String path = new File(dir, "contart.png").getAbsolutePath();
            Bitmap resBitmap = ImageUtils.getBitmap(R.drawable.contact_service);
            boolean saved = ImageUtils.save(resBitmap, path, Bitmap.CompressFormat.PNG);
            // The decoded bitmap is recycled right after compressing; the callback only ever
            // receives the path.
            resBitmap.recycle();
            if (saved) {
                onSaved.onSaved(path);
            } else {
                ToastUtil.showToast("保存失败！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("保存失败！");
        }
    }

    /**
     * Success callback taking the absolute path of the written file; supplied as a lambda by
     * onLongTouch.
     */
    private interface OnSaved {
        void onSaved(String path);
    }
}
