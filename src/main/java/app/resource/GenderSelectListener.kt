package app.resource

/** An empty pooled object, made by AppHelper's create(); nothing reads members of it. */
class GenderSelectListener
