/*
 * Runs an email-and-password login screen, sends the credentials plus device details to
 * AccountViewModel, and reacts to the result through four LiveData observers. onCreateView gets
 * the view model and default SharedPreferences before the layout is inflated. onViewCreated then
 * registers the observers, looks up the views, calls queryAccount to prefill the username, and
 * wires the click and focus listeners. The username field is shared state: the login click writes
 * it, and the result observers read it for analytics events. A dialog tagged "Loading" is shown in
 * the child fragment manager before each request and dismissed by the result observers.
 */
package com.ixriro.iflydownandroid.ui.more.settings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.ixriro.iflydownandroid.Constants
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.UserManager
import com.ixriro.iflydownandroid.database.viewmodel.AccountViewModel
import com.ixriro.iflydownandroid.ui.dialog.LoadingDialog
import com.ixriro.iflydownandroid.util.FirebaseUtils
import com.ixriro.iflydownandroid.util.PL
import com.ixriro.iflydownandroid.util.getDeviceIdentifier
import com.ixriro.iflydownandroid.util.getUserDeviceFlag
import com.ixriro.iflydownandroid.widget.ClearIconWatcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountLoginFragment : Fragment() {
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var tvUsername: EditText
    private lateinit var tvPassword: EditText
    private lateinit var tvLogin: Button
    private lateinit var tvRegister: TextView
    private lateinit var tvForgotPasswordKey: TextView
    private lateinit var ivNumDelete : ImageView
    private lateinit var ivPwdDelete : ImageView
    private lateinit var ivPwdSee: ImageView
    /**
     * Starts false, so the first tap on the eye icon switches the password to plain text; only the
     * ivPwdSee click handler changes it.
     */
    private var pwdCanSee = false
    private var username: String = ""
    /**
     * Created once in onViewCreated. Each watcher is added when its field gains focus and removed
     * when the field loses it, so it is active only while that field is focused.
     */
    private lateinit var numWatcher: ClearIconWatcher
    private lateinit var pwdWatcher: ClearIconWatcher
    /**
     * Read only by the login click, which passes it to getDeviceIdentifier.
     */
    lateinit var sharedPreferences: SharedPreferences


    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // ViewModelProvider(this) scopes the view model to this fragment rather than the activity,
        // so each fragment instance has its own login LiveData.
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        // Assigned here so it is ready before any click handler set up in onViewCreated can run.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        return inflater.inflate(R.layout.fragment_account_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //登录后台响应成功
        accountViewModel.accountLoginSuccess.observe(viewLifecycleOwner, Observer { accountResultBean ->
            if (accountResultBean.code == 200) {
                try { //关闭Loading弹窗
                    // The tag matches the one passed to show in the login click. The nullable cast
                    // gives null when no dialog exists, and a fragment of another type throws,
                    // which the catch absorbs.
                    val loadingDialog = childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
                    loadingDialog?.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    "${e.message}".PL()
                }
                //firebase analytics event
                val msg = "username: $username"
                msg.PL()
                val pro = accountResultBean.data.pro
                // Any analytics failure lands in the empty catch, so navigation or the pro dialog
                // below still happens.
                try {
                    val bundle = Bundle()
                    val name = if (username.contains("@")) username.substringBefore("@") else username
                    val analytics = FirebaseUtils.filebaseAnalytics
                    analytics.setUserId(username)
                    FirebaseUtils.filebaseCrashlytics.setUserId(username)
                    bundle.putString("user_flag", getUserDeviceFlag())
                    bundle.putString("login_time", FirebaseUtils.getCurrentTime())
                    bundle.putString("username", name)
                    bundle.putBoolean("pro_state", pro)
                    analytics.logEvent("ifly_account_login", bundle)
                } catch (e: Exception) {
                }
                if (accountResultBean.data.pro){//是不是pro用户，不是的话提示要不要支持开发
                    // Replaces the activity's frame_layout, which removes this fragment.
                    // allowStateLoss lets the commit go through even after the activity has saved
                    // its state.
                    requireActivity().supportFragmentManager.commit(allowStateLoss = true) {
                        //切换到account fragment
                        replace(R.id.frame_layout, AccountFragment())
                    }
                    // commit only schedules the transaction, so the fragment is still attached
                    // here and requireContext does not throw.
                    Toast.makeText(requireContext(), accountResultBean.msg, Toast.LENGTH_SHORT).show()
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            // accountViewModel.account is read on the IO dispatcher and copied
                            // into UserManager only when non-null, so a null result leaves any
                            // earlier UserManager.account in place.
                            val account = accountViewModel.account
                            if (account != null) {
                                UserManager.account = account
                            }
                        }
                    }
                }else{//不是pro，要不要支持开发
                    // Non-pro users stay on this screen. The negative button opens the pricing
                    // page in a browser, and the positive button just closes the dialog.
                    MaterialAlertDialogBuilder(requireContext()).setTitle(requireContext().getString(R.string.text_go_pro))
                        .setNegativeButton(requireContext().getString(R.string.text_get_pro)) { dialog, which ->
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://vendor.example/android-pricing")
                                )
                            )
                        }
                        .setPositiveButton(requireContext().getString(R.string.text_purchase_later)) { dialog, which ->
                        }.show()
                }
            }
        })

        //登录后台响应失败，接口调用成功
        accountViewModel.accountLoginFailed.observe(viewLifecycleOwner, Observer { accountResultBean ->
            when (accountResultBean.code) {
                // For code 500 a localized generic message replaces the server text. Every other
                // code shows the server's msg as is.
                500 -> {//服务器问题
                    Toast.makeText(requireContext(), getString(R.string.text_server_error), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(requireContext(), accountResultBean.msg, Toast.LENGTH_SHORT).show()
                }
            }
            //firebase analytics event
            FirebaseUtils.accountLoginErrorEvent(username,accountResultBean.msg ?: accountResultBean.code.toString())
            try { //关闭Loading弹窗
                val loadingDialog = childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
                loadingDialog?.dismissAllowingStateLoss()
            } catch (e: Exception) {
                "${e.message}".PL()
            }
        })

        //登录后台响应失败，接口调用失败
        accountViewModel.accountLoginFailedString.observe(viewLifecycleOwner, Observer {
            // Only a non-empty message is treated as a failure. An empty string neither logs an
            // event nor dismisses the Loading dialog.
            if (it?.length!! > 0) {
                //firebase analytics event
                FirebaseUtils.accountLoginErrorEvent(username,it)
                try { //关闭Loading弹窗
                    val loadingDialog = childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
                    loadingDialog?.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    "${e.message}".PL()
                }
            }
        })

        //获取保存的账号名
        accountViewModel.getAccountItem.observe(viewLifecycleOwner, Observer {
            // A null item means no saved account, so the field keeps whatever the user typed.
            if (it != null) tvUsername.setText(it.username)
        })

        // LiveData observers bound to viewLifecycleOwner only receive values once the view
        // lifecycle is started, which is after this method returns. So tvUsername is assigned
        // before the getAccountItem observer can use it.
        tvUsername = view.findViewById(R.id.tv_username)
        tvPassword = view.findViewById(R.id.tv_password)
        tvLogin = view.findViewById(R.id.tv_login)
        ivNumDelete = view.findViewById(R.id.iv_et_num_delete)
        ivPwdDelete = view.findViewById(R.id.iv_et_pwd_delete)
        ivPwdSee = view.findViewById(R.id.iv_et_pwd_see)
        numWatcher = ClearIconWatcher(ivNumDelete, 4)
        pwdWatcher = ClearIconWatcher(ivPwdDelete, 4)
        tvRegister = view.findViewById(R.id.tv_register)
        tvForgotPasswordKey = view.findViewById(R.id.tv_forgot_password_key)
        // Starts the lookup whose result reaches the getAccountItem observer above and prefills
        // the username.
        accountViewModel.queryAccount()
        // Tapping the background clears focus from both fields. That runs their lose-focus
        // branches, which trim the text and hide the keyboard.
        view.findViewById<View>(R.id.frame_account_login).setOnClickListener {
            tvUsername.clearFocus()
            tvPassword.clearFocus()
        }
        tvLogin.setOnClickListener {
            // Kept in a field because the result observers read it for analytics. It starts empty
            // until a login is attempted.
            username = tvUsername.text.toString().trim()
            val password = tvPassword.text.toString().trim()
            // If MODEL does not already start with MANUFACTURER, the manufacturer is prefixed,
            // e.g. "Maker" and "X1" give "Maker X1". The check is case-sensitive.
            var deviceName = Build.MODEL
            val manufacturer = Build.MANUFACTURER
            if (!deviceName.startsWith(manufacturer)) deviceName = "$manufacturer $deviceName"
            val deviceType = "android"
            val deviceIdentifier = getDeviceIdentifier(sharedPreferences, requireContext())
            val language = Constants.currentLanguage
            "username:${username}----deviceName:${deviceName}----deviceType:${deviceType}----deviceIdentifier:${deviceIdentifier}----lang:$language".PL()
            // Both values were trimmed above, so input made only of whitespace counts as empty.
            if (username.isNotEmpty() && password.isNotEmpty()) {
                //检查邮箱格式并回调
                val pattern =
                    "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Z|a-z]{2,}$".toRegex()
                if (pattern.matches(username)) {
                    try { //显示Loading弹窗
                        // Any earlier Loading dialog is removed before a new one is shown, so
                        // repeated taps do not stack dialogs under the same tag.
                        val loadingDialog = childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
                        if (loadingDialog != null) {
                            childFragmentManager.commit {
                                remove(loadingDialog)
                            }
                        }
                        LoadingDialog().show(childFragmentManager, "Loading")
                    } catch (e: Exception) {
                        "${e.message}".PL()
                    }
                    //执行登录操作，在各个livedata中做登录化处理(viewModel
                    accountViewModel.getAccountResult(username, password, deviceName, deviceType, deviceIdentifier, language)
                } else {//邮箱格式不正确
                    Toast.makeText(requireContext(), getString(R.string.text_email_account), Toast.LENGTH_SHORT).show()
                }
            } else {//用户名或者密码为空
                Toast.makeText(requireContext(), getString(R.string.text_login_log), Toast.LENGTH_SHORT).show()
            }
        }
        //用户名元素焦点变化状态处理
        tvUsername.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {//获取控件焦点展示
                // The delete icon appears on focus only when there is already text; after that the
                // watcher manages it.
                if (!tvUsername.text.isNullOrEmpty()) {
                    ivNumDelete.visibility = View.VISIBLE
                }
                tvUsername.addTextChangedListener(numWatcher)
                tvUsername.hint = ""
            } else {//失去控件焦点关闭
                // The watcher is removed before the trimmed text is written back, so that setText
                // cannot show the delete icon again after it is hidden.
                tvUsername.removeTextChangedListener(numWatcher)
                ivNumDelete.visibility = View.GONE
                tvUsername.hint = getString(R.string.text_user_name)
                //去除首尾空格
                val trim = tvUsername.text.toString().trim()
                tvUsername.setText(trim)
                hideKeyboard()
            }
        }
        //密码元素焦点变化状态处理
        tvPassword.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {//获取控件焦点展示
                if (!tvPassword.text.isNullOrEmpty()) {
                    ivPwdDelete.visibility = View.VISIBLE
                }
                // Unlike the delete icon, the eye icon is shown on focus even when the password is
                // empty.
                ivPwdSee.visibility = View.VISIBLE
                tvPassword.addTextChangedListener(pwdWatcher)
                tvPassword.hint = ""
            } else {//失去控件焦点关闭
                ivPwdSee.visibility = View.GONE
                tvPassword.removeTextChangedListener(pwdWatcher)
                ivPwdDelete.visibility = View.GONE
                tvPassword.hint = getString(R.string.text_password)
                //去除首尾空格
                val trim = tvPassword.text.toString().trim()
                tvPassword.setText(trim)
                hideKeyboard()
            }
        }
        //密码是否可见设置
        ivPwdSee.setOnClickListener {
            val msg = "pwdCanSee: $pwdCanSee"
            msg.PL()
            if (pwdCanSee) {//可见
                // The password is masked again. setSelection then puts the cursor back at the end
                // of the text after the transformation changes.
                tvPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                ivPwdSee.setImageResource(R.drawable.ic_not_see_password)
                tvPassword.setSelection(tvPassword.text.length)
                pwdCanSee = false
            } else {//密码不可见
                // HideReturnsTransformationMethod shows the password as plain text.
                tvPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                ivPwdSee.setImageResource(R.drawable.ic_see_password)
                tvPassword.setSelection(tvPassword.text.length)
                pwdCanSee = true
            }
        }
        //用户名删除
        ivNumDelete.setOnClickListener {
            // The field is cleared only when it has text, so an empty field triggers no extra text
            // change.
            if (tvUsername.text.isNotEmpty()) {
                tvUsername.setText("")
            }
        }
        //密码删除
        ivPwdDelete.setOnClickListener {
            if (tvPassword.text.isNotEmpty()) {
                tvPassword.setText("")
            }
        }
        //注册按钮回调
        tvRegister.setOnClickListener {
            // Opens the same external page as the get-pro button in the non-pro dialog.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/android-pricing")))
        }
        //忘记密码按钮回调
        tvForgotPasswordKey.setOnClickListener {
            // Sends the user to the password-reset page in a browser.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://account.vendor.example/passwordReset")))
        }
    }

    //隐藏键盘
    fun hideKeyboard() {
        // requireContext throws if the fragment is detached. The window token comes from the
        // fragment's root view, so this is meant to be called while that view exists.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
