package ceui.pixiv.shaftapi

/** The borrowed account as the server lends it: the first commit's [Nana7miPayload]. */
typealias AccountPayload = Nana7miPayload
