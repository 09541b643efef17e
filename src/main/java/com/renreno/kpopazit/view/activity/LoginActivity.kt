/*
 * Signs the user in with a Google account, a Facebook account or a local UUID, and then sends them
 * on to the main screen or to sign-up. When opened through startActivitySelf it shows the Google
 * and Facebook buttons. Otherwise it hides every button and, after 500 ms, either opens
 * MainActivity directly or re-checks the stored UUID. Google results come back through
 * onActivityResult under REQ_SIGN_IN_GOOGLE, and every other result is handed to
 * fbCallbackManager, which calls onSuccess or onError. All paths end in autoMovActivity, which
 * asks azitViewModel whether the id already belongs to a user.
 */
package com.renreno.kpopazit.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.renreno.kpopazit.databinding.ActivityLoginBinding
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.util.ad.AdMaster
import java.util.UUID

class LoginActivity : BaseActivity(), FacebookCallback<LoginResult> {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Facebook results only reach this class when onActivityResult forwards them to this manager,
     * so it is created in onCreate before any button can start a login.
     */
    private lateinit var fbCallbackManager: CallbackManager

    companion object {
        /**
         * Only startActivitySelf sets this extra to true, so a launch without it takes the
         * automatic path in processLogin.
         */
        private val EXTRA_IS_LOGIN_REQ = "is_login_request"
        private const val REQ_SIGN_IN_GOOGLE = 1

        fun startActivitySelf(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(EXTRA_IS_LOGIN_REQ, true)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fbCallbackManager = CallbackManager.Factory.create()

        // The launcher's cold start: ads are set up once here, before MainActivity creates any.
        AdMaster.init(this)


        initLoginProvidersForGoogle()
        initLoginForFaceBook()
        processLogin()
        initLoginBtn()
    }

    private fun initLoginProvidersForGoogle() {
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        val googleSignInClient = GoogleSignIn.getClient(this, gso)

        // Signing out here means the sign-in intent asks the user to pick an account instead of
        // reusing the previous one.
        googleSignInClient.signOut()
        binding.vBtnGoogleLogin.setOnClickListener {
            val signInIntent = googleSignInClient.signInIntent
            startActivityForResult(signInIntent, REQ_SIGN_IN_GOOGLE)
        }

    }

    private fun initLoginForFaceBook() {
        // Clears any existing Facebook session, so each button click starts a fresh login.
        LoginManager.getInstance().logOut()
        //2. 페이스북 로그인 버튼 콜백 등록
        binding.vBtnFacebookLogin.setOnClickListener {
            //2-1 로그인 버튼 클릭 이벤트 처리
            val login = LoginManager.getInstance()
            login.logInWithReadPermissions(this, listOf("email"))

            //2-2 로그인 결과를 받을 콜백을 콜백 매니저에 등록
            login.registerCallback(fbCallbackManager, this)
        }
    }

    override fun onSuccess(result: LoginResult?) {
        // The Facebook user id becomes the app user id and goes through the same existence check
        // as the other paths.
        handleFacebookLogin(result!!)
    }

    override fun onCancel() {
    }

    override fun onError(error: FacebookException?) {
        Util.Log.d(error?.message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_SIGN_IN_GOOGLE) {
            try {
                // getResult throws ApiException when sign-in fails or is cancelled; the catch
                // block only logs the status code, so the user stays on this screen.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(
                    ApiException::class.java
                )
                handleGoogleLogin(account!!)
            } catch (e: ApiException) {
                Util.Log.d(e.statusCode.toString())
            }
        } else {
            // Any request code other than REQ_SIGN_IN_GOOGLE is treated as a Facebook result.
            fbCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    // 구글 계정 id에 "g_" 접두사를 붙여 사용자 id로 사용
    private fun handleGoogleLogin(account: GoogleSignInAccount) {
        // For example, a Google account id of 123 becomes the user id g_123, which keeps it apart
        // from Facebook ids such as f_123.
        autoMovActivity("g_${account.id!!}")
    }

    // 페이스북 사용자 id에 "f_" 접두사를 붙여 사용자 id로 사용
    private fun handleFacebookLogin(loginResult: LoginResult) {
        val accessToken = loginResult.accessToken
        autoMovActivity("f_${accessToken.userId}")
    }

    private fun processLogin() {
        if (intent.getBooleanExtra(EXTRA_IS_LOGIN_REQ, false)) {
            binding.btnLoginLogin.visibility = View.GONE
            binding.vBtnGoogleLogin.visibility = View.VISIBLE
            binding.vBtnFacebookLogin.visibility = View.VISIBLE
        } else {

            // With no UUID saved, MainActivity opens after 500 ms without any server check.
            if (!Util.hasUUID(this)) {//최초 로그인(회원 가입)시
                binding.btnLoginLogin.visibility = View.GONE
                binding.vBtnGoogleLogin.visibility = View.GONE
                binding.vBtnFacebookLogin.visibility = View.GONE
                Handler().postDelayed({
                    MainActivity.startActivitySelf(this)
                    finish()
                }, 500)
            } else {//재 로그인시
                binding.btnLoginLogin.visibility = View.GONE
                binding.vBtnGoogleLogin.visibility = View.GONE
                binding.vBtnFacebookLogin.visibility = View.GONE
                Handler().postDelayed({
                    // The saved UUID is checked against the server again; if it no longer exists
                    // there, autoMovActivity sends the user to sign-up.
                    autoMovActivity(Util.getUUID(this))
                }, 500)
            }
        }
    }

    private fun initLoginBtn() {
        binding.btnLoginLogin.setOnClickListener {
            //get UUID
            var uuid = Util.getUUID(this)
            // An empty string from getUUID means no id has been saved, so a random UUID is used as
            // a new guest id.
            if (uuid.isEmpty()) {
                uuid = UUID.randomUUID().toString()
            }
            autoMovActivity(uuid)
        }

    }

    private fun autoMovActivity(uuid: String) {
        // The loading dialog is hidden again in each of the three callbacks below.
        showDialogLoading()

        // On success the id is saved with setUUID, so the next launch takes the re-login path. On
        // failure the user is new, and the same id is passed to LoginInfoActivity for sign-up. On
        // error the user stays on this screen.
        azitViewModel.isExistUser(
            uuid,
            successCallback = {
                Util.setUUID(this, uuid)
                hideDialogLoading()
                MainActivity.startActivitySelf(this)
                finish()
            },
            failCallback = {
                //최초 회원 가입
                hideDialogLoading()
                LoginInfoActivity.startActivitySelf(this, uuid)
                finish()
            },
            errorCallback = { hideDialogLoading() }
        )
    }


}
