/*
 * Fills a name line and a description from a medical record body passed in the intent. Each level
 * of the nested entity (body, record list, summary, doctor data) is checked before use, and a
 * missing level leaves the views as laid out. Only the record at index 0 is read.
 */
package com.ly.tqdoctor.activity.file;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.ly.tqdoctor.R;
import com.ly.tqdoctor.activity.BaseActivity;
import com.ly.tqdoctor.entity.PersonFilesEntity;
import com.ly.tqdoctor.util.TqDoctorAppManager;

/**
 * One medical file: the first record's department, doctor and description. Started with "title"
 * and either the record body under "bean" or its id under "id" (then only the title shows).
 */
public class PersionFileDetailAct extends BaseActivity {

    @Override
    protected int contentViewId() {
        return R.layout.act_file_persons_file_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TqDoctorAppManager.getInstance().addActivity(this);
        setTitle(getIntent().getStringExtra("title"));
        showBackbtn(true);
        TextView txtName = findViewById(R.id.txt_name);
        TextView txtContent = findViewById(R.id.txt_content);
        PersonFilesEntity.DataBean.ContentBean.BodyBean body =
                (PersonFilesEntity.DataBean.ContentBean.BodyBean) getIntent().getSerializableExtra("bean");
        // size() > 0 guards get(0); an empty list skips all filling.
        if (body != null && body.getMedicrecords() != null && body.getMedicrecords().size() > 0) {
            PersonFilesEntity.DataBean.ContentBean.BodyBean.MedicrecordsBean.MedicRecordSummaryDataBean summary =
                    body.getMedicrecords().get(0).getMedicRecordSummaryData();
            if (summary != null) {
                if (summary.getMedicRecordDoctorData() != null) {
                    // The text is "<dept> | <name>"; for example, Surgery and A give "Surgery |
                    // A". A null part shows as the text null.
                    txtName.setText(summary.getMedicRecordDoctorData().getDept() + " | "
                            + summary.getMedicRecordDoctorData().getName());
                }
                // The description is set whenever the summary exists, even if the doctor data is
                // missing.
                txtContent.setText(summary.getDiseaseDescn());
            }
        }
    }
}
