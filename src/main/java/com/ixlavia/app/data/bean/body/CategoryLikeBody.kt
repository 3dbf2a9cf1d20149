package com.ixlavia.app.data.bean.body

//点赞资讯
data class CategoryLikeBody(
    val objectId: String?, //资讯id
)
