/*
 * Shows the online-service menu as a grid of four entries, each pairing an icon and a label with
 * the activity it opens. The screen requires a login. On the first onStart without a login, it
 * opens the SMS login screen; if the user comes back still not logged in, the screen closes.
 */
package com.zenmerel.housingfund.facilitatepeople.onlineoffice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.login.MobileSmsLoginActivity;
import com.zenmerel.housingfund.main.adapter.MainBusinessAdapter;
import com.zenmerel.housingfund.main.bean.MainBusinessBean;
import com.zenmerel.housingfund.utils.info.UserInfoManger;

import java.util.ArrayList;

/**
 * 在线办事
 */
public class OnlineOfficeActivity extends BaseActivity {

    @BindView(R.id.business_gv)
    GridView businessGv;

    private MainBusinessAdapter mainBusinessAdapter;
    /**
     * Stays true until the login screen has been launched once. It separates the first visit from
     * a return from the login screen.
     */
    private boolean isFirstEnter=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_office);
        ButterKnife.bind(this);
        initViews();

    }


    @Override
    protected void onStart() {
        super.onStart();

        // Example: a user who is not logged in arrives, the login screen opens and the flag
        // becomes false. If the user presses back without signing in, onStart runs again and now
        // calls finish. A logged-in user passes straight through.
        if(!UserInfoManger.isLogin()){
            if(isFirstEnter){
                isFirstEnter=false;
                startActivity(new Intent(OnlineOfficeActivity.this,MobileSmsLoginActivity.class));
            }else {
                finish();
            }

        }
    }

    MainBusinessAdapter businessAdapter;

    private void initViews() {
        businessAdapter = new MainBusinessAdapter(this);
        // Positions in this list are the positions the click handler reads back through getItem,
        // and each entry's class is the activity that a tap launches.
        ArrayList<MainBusinessBean> list = new ArrayList<>();
        //业务预约、购房支取、还贷支取、销户提取
        list.add(new MainBusinessBean(R.drawable.ic_business_reservation, "业务预约",BusinessReservationActivity.class));
        list.add(new MainBusinessBean(R.drawable.ic_purchase_house_withdrawal, "购房支取",PurchaseHouseWithdrawalActivity.class));
        list.add(new MainBusinessBean(R.drawable.ic_loan_payment_withdrawal, "还贷支取",LoanRepaymentWithdrawalActivity.class));
        list.add(new MainBusinessBean(R.drawable.ic_account_cancellation_withdrawal, "销户提取",AccountCancellationWithdrawalActivity.class));
        businessAdapter.updateData(list, true);
        businessGv.setAdapter(businessAdapter);
        businessGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainBusinessBean bean = businessAdapter.getItem(position);
                // If getItem returns null for a position, the tap is ignored.
                if (bean != null) {
                    startActivity(new Intent(OnlineOfficeActivity.this, bean.getTarget()));
                }
            }
        });
    }

}
