package com.ixlavia.app.data.bean.body

class CategoryLikeBody
