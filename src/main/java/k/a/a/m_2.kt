package k.a.a

typealias m_2 = org.greenrobot.eventbus.Subscribe
