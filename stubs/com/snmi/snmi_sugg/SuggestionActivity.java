/*
 * Keeps feedback on the device only: each submit appends one line of time, the "kfNumber" extra
 * and the trimmed text to suggestions.txt in the files folder, and a failed write leaves the
 * screen open.
 */
package com.snmi.snmi_sugg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the maker's feedback screen (com.snmi suggestion library; its server is not
 * rebuilt): the text typed is kept on the device, appended with the time and the "kfNumber" extra
 * to the file "suggestions.txt" in the app's files folder.
 */
public class SuggestionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        EditText etContent = new EditText(this);
        etContent.setHint("请输入您的意见或建议");
        etContent.setGravity(Gravity.TOP);
        etContent.setMinLines(5);
        root.addView(etContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button btnSubmit = new Button(this);
        btnSubmit.setText("提交");
        root.addView(btnSubmit);
        setContentView(root);

        btnSubmit.setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            try (FileWriter writer = new FileWriter(new File(getFilesDir(), "suggestions.txt"), true)) {
                writer.write(time + " " + getIntent().getStringExtra("kfNumber") + " " + content + "\n");
            } catch (IOException e) {
                Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
