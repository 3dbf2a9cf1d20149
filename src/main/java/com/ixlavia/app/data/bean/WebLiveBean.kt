package com.ixlavia.app.data.bean

class WebLiveBean : java.io.Serializable
