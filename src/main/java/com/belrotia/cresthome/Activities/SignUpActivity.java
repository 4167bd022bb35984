/*
 * Registers a new account from a five-field form. A button click runs registerUser, which reads
 * the fields and lets validatePage stop at the first invalid one. Only after that does it send an
 * asynchronous Retrofit sign-up call carrying the device's Firebase notification token. On a 200
 * code in the response body, the returned token and user id go into loginPrefManager, the account
 * is marked as having incomplete registration, and the user moves to ProfilePostLoginActivity. Any
 * other outcome leaves the user on this screen with a toast.
 */
package com.belrotia.cresthome.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.belrotia.cresthome.ModalClasses.SignUpResponse;
import com.belrotia.cresthome.R;
import com.belrotia.cresthome.WebService.APIService;
import com.belrotia.cresthome.WebService.Webdata;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends BaseActivity{

    EditText et_name,et_email,et_password,et_confirm_password,et_contact;
    Button continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        et_name = findViewById(R.id.et_name);
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        et_confirm_password = findViewById(R.id.et_confirm_password);
        et_contact = findViewById(R.id.et_contact);
        continueButton = findViewById(R.id.continueButton);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerUser();
            }
        });

        // Logs only whether a Firebase token exists yet, never the token itself; getToken can
        // return null until a token has been issued.
        Log.d("12345","Notification Token :" + (FirebaseInstanceId.getInstance().getToken() != null ? "available" : "null"));
    }
    /**
     * Nothing is sent unless validatePage returns true. The progress dialog is shown before the
     * call is queued and dismissed in onResponse, in onFailure and in the outer catch.
     */
    private void registerUser() {
        String name = et_name.getText().toString();
        String email = et_email.getText().toString();
        String password = et_password.getText().toString();
        String con_password = et_confirm_password.getText().toString();
        String contact = et_contact.getText().toString();

        if (validatePage(name,email,password,con_password,contact))
        {
            final APIService apiService = Webdata.getRetrofit(SignUpActivity.this).create(APIService.class);
            try {
                if (progressDialog != null)
                    progressDialog.show();
                // The token is fetched again here rather than reused from onCreate; when it is
                // null or empty the fixed value below is sent, so the request always carries a
                // token field.
                String notification_token = FirebaseInstanceId.getInstance().getToken();
                if (notification_token==null||notification_token.isEmpty())
                    notification_token = "0000";
                // The arguments are passed by position, so their order must match the parameter
                // order that register_user declares.
                Call<SignUpResponse> signupCall = apiService.register_user(email, password, con_password, contact,
                        "test", "Android", notification_token, name);
                // enqueue runs the request off the main thread and delivers onResponse or
                // onFailure back on it, which is why the toasts and startActivity calls inside may
                // run there.
                signupCall.enqueue(new Callback<SignUpResponse>() {
                    @Override
                    public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                        try {
                            progressDialog.dismiss();

                            // Retrofit's body() is null for non-2xx responses, and the resulting
                            // NullPointerException lands in the catch below with the generic
                            // failure toast. Success therefore needs both a 2xx status and
                            // httpCode 200 in the body.
                            if (response.body().getHttpCode() == 200) {

                                Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                loginPrefManager.setToken(response.body().getData().getToken());
                                loginPrefManager.setUserId(response.body().getData().getUser().getUser_id());
                                loginPrefManager.setLoginPrefData();
                                // This flag matters on later launches: SplashActivity sends a
                                // logged-in user whose registration is not complete to
                                // ProfilePostLoginActivity, the same screen opened here.
                                loginPrefManager.setRegistrationInComplete();
                                Intent i = new Intent(SignUpActivity.this, ProfilePostLoginActivity.class);
                                startActivity(i);
                                // Finishing removes the form from the back stack, so Back from the
                                // profile screen does not return here.
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Registration failed. Please try again.", Toast.LENGTH_SHORT).show();
                            Log.e("Exception", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<SignUpResponse> call, Throwable t) {
                        // Network errors and responses that cannot be converted end here, and
                        // nothing is saved to loginPrefManager.
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Registration failed. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                progressDialog.dismiss();
                Log.e("Exception", e.getMessage());
            }
        }
    }
    /**
     * Checks run in a fixed order and only the first failure is reported, so a form with an empty
     * name and a bad email shows just the name message. The method returns true only when every
     * check passes.
     */
    private boolean validatePage(String fullname, String email, String password, String con_password, String contact) {
        if (fullname.isEmpty()) {
            Toast.makeText(SignUpActivity.this, "Please enter your name",Toast.LENGTH_SHORT).show();
        }
        else if (email.isEmpty()) {
            Toast.makeText(SignUpActivity.this, "Please enter your email",Toast.LENGTH_SHORT).show();
        } else if (!isEmailValid(email)) {
            Toast.makeText(SignUpActivity.this, "Please enter a valid email",Toast.LENGTH_SHORT).show();
        } else if (password.isEmpty()) {
            Toast.makeText(SignUpActivity.this, "Please enter a password", Toast.LENGTH_SHORT).show();
        } else if (con_password.isEmpty()) {
            Toast.makeText(SignUpActivity.this, "Please confirm your password", Toast.LENGTH_SHORT).show();
        } else if (!con_password.equals(password)) {
            // equals makes the match exact and case-sensitive.
            Toast.makeText(SignUpActivity.this, "Password fields do not match.", Toast.LENGTH_SHORT).show();
        } else if (contact.isEmpty()){
            Toast.makeText(SignUpActivity.this,"Please enter your contact number",Toast.LENGTH_SHORT).show();
        }
        else if (contact.length() !=10){
            // Only the length is compared: the contact must be exactly 10 characters, so 9 or 11
            // are rejected.
            Toast.makeText(SignUpActivity.this,"Please enter a contact number of 10 digits only",Toast.LENGTH_SHORT).show();
        }
        else {
            return true;
        }
        return false;
    }
}
