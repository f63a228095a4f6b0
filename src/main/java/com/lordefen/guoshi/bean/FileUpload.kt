package com.lordefen.guoshi.bean

/** One uploaded file: its id in the batch and the url it got. */
class FileUpload(var fileId: Int = 0, var url: String? = null)
