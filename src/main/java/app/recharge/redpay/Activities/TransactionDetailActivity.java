/*
 * Displays one transaction whose fields arrive as string extras in the launching intent. onCreate
 * reads the twelve extras and binds them to their text views, prefixing most with a label. It then
 * loads the provider logo from its image address with Glide. Nothing is fetched or edited here;
 * the screen shows only what the caller passed.
 */
package app.recharge.redpay.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.recharge.redpay.R;

import com.bumptech.glide.Glide;

public class TransactionDetailActivity extends AppCompatActivity {

    ImageView backBtn;
   TextView toolbarTitle;

    /**
     * Raw extra values. Any key the caller leaves out comes back as null from getStringExtra.
     */
    String walletId, status, provider, number, amount, earning, opid, pre, post, dateTime, mode, providerImage;
    TextView walletIdText, statusText, providerText, numberText, amountText, earningText, opidText, preText, postText, debitText, requestTimeText, modeText;
    ImageView providerImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);

        backBtn = findViewById( R.id.back_btn );
        toolbarTitle = findViewById( R.id.toolbarTitle );
        toolbarTitle.setText( "Transaction Detail" );


        backBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        } );


        // These keys must match what the starting activity puts in the intent. A missing key gives
        // null, and the labelled lines below then read like "Wallet ID: null" through string
        // concatenation.
        walletId = getIntent().getStringExtra("wallet_id");
        status = getIntent().getStringExtra("status");
        provider = getIntent().getStringExtra("provider");
        number = getIntent().getStringExtra("number");
        amount = getIntent().getStringExtra("amount");
        earning = getIntent().getStringExtra("earning");
        opid = getIntent().getStringExtra("opid");
        pre = getIntent().getStringExtra("pre");
        post = getIntent().getStringExtra("post");
        dateTime = getIntent().getStringExtra("dateTime");
        mode = getIntent().getStringExtra("mode");
        providerImage = getIntent().getStringExtra("provider_image");


        walletIdText = findViewById( R.id.td_wallet_id );
        statusText = findViewById( R.id.td_status );
        providerText = findViewById( R.id.td_provider );
        numberText = findViewById( R.id.td_number );
        amountText = findViewById( R.id.td_amount );
        modeText = findViewById( R.id.td_mode );
        earningText = findViewById( R.id.td_earning );
        opidText = findViewById( R.id.td_opid );
        preText = findViewById( R.id.td_pre );
        postText = findViewById( R.id.td_post );
        debitText = findViewById( R.id.td_debit );
        requestTimeText = findViewById( R.id.td_req_time );
        providerImageView = findViewById( R.id.td_provider_image );

        walletIdText.setText( "Wallet ID: " + walletId );
        // Status, provider, number and earning are shown without a label.
        statusText.setText( status );
        providerText.setText( provider );
        numberText.setText( number );
        amountText.setText( "Amount: " + amount );
        modeText.setText( "MODE: " + mode );
        earningText.setText( earning );
        opidText.setText( "Operator ID: " + opid );
        preText.setText( "PRE: " + pre );
        postText.setText( "POST: " + post );
        // DEBIT is filled from the amount extra, so it always equals the Amount line.
        debitText.setText( "DEBIT: " + amount );
        requestTimeText.setText( "REQ TIME: " + dateTime );

        // Glide loads the image off the main thread and ties the request to this activity's
        // lifecycle, so the load stops if the screen is destroyed.
        Glide.with( TransactionDetailActivity.this )
                .load( providerImage )
                .into( providerImageView );
    }
}
