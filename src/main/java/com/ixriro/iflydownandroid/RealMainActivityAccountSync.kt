package com.ixriro.iflydownandroid

suspend fun RealMainActivity.syncAccount() {
    // A null account leaves GlobalData.account unchanged instead of clearing it.
    accountViewModel.getAccount()?.let {
        GlobalData.account = it
    }
}
