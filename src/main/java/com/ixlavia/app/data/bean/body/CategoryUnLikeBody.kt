package com.ixlavia.app.data.bean.body

//取消点赞资讯
data class CategoryUnLikeBody(
    val objectId: String?, //资讯id
)
