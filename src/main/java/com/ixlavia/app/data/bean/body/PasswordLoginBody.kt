package com.ixlavia.app.data.bean.body

/**
 * One body covers password, SMS and token-refresh logins, which is why every field is nullable.
 */
data class PasswordLoginBody(
    val username:String?,//	用户名
    val password:String?, //(是) string	密码
    val grantType:String?, //(否) string	密码登录: password
    val code:String?,	//图片验证码
    val key:String?,	//图片验证的key
    val refreshToken:String?, //刷新token用
    val mobile:String?,   //手机号码(免密登录的时候用, refreshToken)
    val sms:String?,      //短信验证码(免密登录的时候用, refreshToken)
    val ticket:String?, //登录票据，刷新令牌时使用(免密登录 refreshToken)
    val bizType:String?,	 //业务类型: REG(注册登录), APP
    val terminalType:String?, //终端码：Android,iOS
    val regBizType:String?, //注册业务类型：如果是注册登录用

)
