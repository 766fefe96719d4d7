/*
 * Lets layouts and code use the library's rounded image view under this package.
 */
package com.zaltavia.view.roundedImageView

typealias RoundedImageView = com.makeramen.roundedimageview.RoundedImageView
