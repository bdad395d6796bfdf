/*
 * Lets the user choose one of three invoice options and, for the two that need one, type an
 * invoice title, then returns the choice to the caller. Each option click hides or shows the title
 * field, highlights the chosen option and stores its label in invoiceType. Commit checks the
 * choice and the title, puts "invoicetype" and, when present, "invoicetitle" into the result
 * intent, and finishes with result code 33.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.base.BaseActivity;

public class InvoiceWayActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_invoice_no)
    TextView tvInvoiceNo;
    @BindView(R.id.tv_invoice_persion)
    TextView tvInvoicePersion;
    @BindView(R.id.tv_invoice_company)
    TextView tvInvoiceCompany;
    @BindView(R.id.et_invoice_title)
    EditText etInvoiceTitle;
    @BindView(R.id.btn_invoice_commit)
    Button btnInvoiceCommit;
    /**
     * Holds the label of the selected option; onCreate's preselection sets it before the user can
     * commit.
     */
    private String invoiceType = "";
    private String invoiceTitle = "";
    /**
     * Read from the field only at commit for options other than "不开发票", so it is null or empty
     * when that option is committed.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_way);
        ButterKnife.bind(this);
        tvTitleCenter.setText("发票信息");
        // Preselects the first option, so the title field starts hidden and invoiceType starts as
        // "不开发票".
        tvInvoiceNo.performClick();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_invoice_no, R.id.tv_invoice_persion, R.id.tv_invoice_company, R.id.btn_invoice_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_invoice_no:
                // While the field is hidden its text is ignored, since commit reads it only for
                // the other two options.
                etInvoiceTitle.setVisibility(View.GONE);
                initColor();
                tvInvoiceNo.setBackgroundColor(getResources().getColor(R.color.e1));
                invoiceType = "不开发票";
                break;
            case R.id.tv_invoice_persion:
                etInvoiceTitle.setVisibility(View.VISIBLE);
                initColor();
                tvInvoicePersion.setBackgroundColor(getResources().getColor(R.color.e1));
                invoiceType = "个人";
                break;
            case R.id.tv_invoice_company:
                etInvoiceTitle.setVisibility(View.VISIBLE);
                initColor();
                tvInvoiceCompany.setBackgroundColor(getResources().getColor(R.color.e1));
                invoiceType = "企业";
                break;
            case R.id.btn_invoice_commit:
                if (TextUtils.isEmpty(invoiceType)) {
                    Toast.makeText(this, "请选择发票类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the options that show the title field require a title, and it must be
                // non-blank after trimming.
                if (!"不开发票".equals(invoiceType)) {
                    title = etInvoiceTitle.getText().toString().trim();
                    if (TextUtils.isEmpty(title)) {
                        Toast.makeText(this, "发票抬头不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("invoicetype", invoiceType);
                // An empty title is never sent, so the caller sees no "invoicetitle" extra for the
                // first option.
                if (!TextUtils.isEmpty(title)) {
                    intent.putExtra("invoicetitle", title);
                }
                // The caller must check for result code 33 in its result callback to read these
                // extras.
                setResult(33, intent);
                finish();
                break;
        }
    }

    /**
     * Resets all three options to white before one of them is highlighted with the e1 colour.
     */
    private void initColor() {
        tvInvoiceNo.setBackgroundColor(getResources().getColor(R.color.white));
        tvInvoicePersion.setBackgroundColor(getResources().getColor(R.color.white));
        tvInvoiceCompany.setBackgroundColor(getResources().getColor(R.color.white));
    }
}
