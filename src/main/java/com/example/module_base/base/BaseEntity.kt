package com.example.module_base.base

/**
 * The same envelope as BaseResponse: contracts take BaseEntity where presenters pass BaseResponse.
 */
typealias BaseEntity = BaseResponse
