package com.ixlavia.app.data.bean

class WebLiveRecordBean : java.io.Serializable
