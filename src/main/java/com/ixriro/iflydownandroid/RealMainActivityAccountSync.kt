package com.ixriro.iflydownandroid

suspend fun RealMainActivity.syncAccount() {
    // A null account leaves UserManager.account unchanged instead of clearing it.
    accountViewModel.getAccount()?.let {
        UserManager.account = it
    }
}
