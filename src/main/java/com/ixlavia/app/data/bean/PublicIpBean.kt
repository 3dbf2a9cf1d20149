package com.ixlavia.app.data.bean

class PublicIpBean
