package f.b.a.a.e.b

typealias d_2 = com.alibaba.android.arouter.facade.annotation.Route
