/*
 * Signs a user in. loginUser checks the email and password fields in order, then posts them with a
 * notification token through Retrofit while the progress dialog shows. On a body httpCode of 200,
 * the token, the user id and the logged-in and registration-complete flags go into
 * LoginPrefManager. Then the home screen opens and this one closes. The body's message is toasted
 * on every reply that has a body. The sign-up button only opens SignUpActivity.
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
import com.belrotia.cresthome.ModalClasses.LoginResponse;
import com.belrotia.cresthome.R;
import com.belrotia.cresthome.WebService.APIService;
import com.belrotia.cresthome.WebService.Webdata;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in screen: checks the fields, signs in through APIService and, on success, stores the
 * session and opens HomeRevisedActivity. A registered user has finished the profile setup.
 */
public class SignInActivity extends BaseActivity {

    EditText et_email, et_password;
    Button signInButton, signUpButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        signInButton = findViewById(R.id.signInButton);
        signUpButton = findViewById(R.id.signUpButton);

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginUser();
            }
        });
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-in stays on the back stack beneath sign-up.
                startActivity(new Intent(SignInActivity.this, SignUpActivity.class));
            }
        });
    }

    private void loginUser() {
        String email = et_email.getText().toString();
        String password = et_password.getText().toString();

        // Only the first failing check is toasted, in this order: empty email, then bad format,
        // then empty password. A password of only spaces passes.
        if (email.isEmpty()) {
            Toast.makeText(SignInActivity.this, "Please enter your email", Toast.LENGTH_SHORT).show();
        } else if (!isEmailValid(email)) {
            Toast.makeText(SignInActivity.this, "Please enter a valid email", Toast.LENGTH_SHORT).show();
        } else if (password.isEmpty()) {
            Toast.makeText(SignInActivity.this, "Please enter a password", Toast.LENGTH_SHORT).show();
        } else {
            final APIService apiService = Webdata.getRetrofit(SignInActivity.this).create(APIService.class);
            try {
                progressDialog.show();
                // A missing or empty Firebase token is replaced by the fixed "0000", so this field
                // is never sent null or empty.
                String notification_token = FirebaseInstanceId.getInstance().getToken();
                if (notification_token == null || notification_token.isEmpty())
                    notification_token = "0000";
                Call<LoginResponse> loginCall = apiService.login_user(email, password, "test", "Android", notification_token);
                loginCall.enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        try {
                            // Dismissed first, so a null body, which throws on the next line,
                            // still closes the dialog; that exception is only logged.
                            progressDialog.dismiss();
                            // The "" + prefix turns a null message into the string "null".
                            Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            if (response.body().getHttpCode() == 200) {
                                // The stored token is what each list screen sends with its calls.
                                loginPrefManager.setToken(response.body().getData().getToken());
                                loginPrefManager.setUserId(response.body().getData().getUser().getUser_id());
                                loginPrefManager.setLoginPrefData();
                                loginPrefManager.setRegistrationComplete();
                                startActivity(new Intent(SignInActivity.this, HomeRevisedActivity.class));
                                // finish removes sign-in from the back stack, so Back from home
                                // does not return here.
                                finish();
                            }
                        } catch (Exception e) {
                            Log.e("Exception", "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        // On a network failure only the dialog closes; no message is shown.
                        progressDialog.dismiss();
                    }
                });
            } catch (Exception e) {
                progressDialog.dismiss();
                Log.e("Exception", "" + e.getMessage());
            }
        }
    }
}
