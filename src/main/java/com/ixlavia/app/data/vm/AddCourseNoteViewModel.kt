package com.ixlavia.app.data.vm

import com.ixlavia.app.data.repository.AddCourseNoteRepository
import com.ixlavia.base.BaseViewModel

/**
 * 添加笔记 (AddCourseNoteActivity): 笔记由网页保存, 界面不向这里发请求.
 */
class AddCourseNoteViewModel(private val repository: AddCourseNoteRepository) : BaseViewModel()
