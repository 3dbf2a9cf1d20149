package com.ixlavia.app.data.bean

//字典数据：字典类型 → 该类型的选项
class DictDataBean : HashMap<String, List<DictDataBean.Item>>() {

    data class Item(
        val key: String?, //选项值
        val name: String?, //选项名称
    )
}
