package com.ixlavia.app.data.bean

//本机公网 ip
data class PublicIpBean(
        val ip: String?
)
