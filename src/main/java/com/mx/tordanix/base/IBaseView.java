package com.mx.tordanix.base;

import android.content.Context;

/**
 * @desc: View层的基础接口
 */
public interface IBaseView {
    Context context(); //上下文
}
