package com.ixlavia.app.data.repository

import com.ixlavia.app.data.repository.base.RemoteDataSource

/**
 * 添加笔记 (AddCourseNoteActivity): 笔记由网页保存, 这里没有请求.
 */
class AddCourseNoteRepository(private val remoteDataSource: RemoteDataSource)
