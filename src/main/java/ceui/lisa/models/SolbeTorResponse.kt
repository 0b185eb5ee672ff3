package ceui.lisa.models

import novel.Novel

/** The SolbeTor service's answer: the novel that it found, or null. */
class SolbeTorResponse(private val novel: Novel?) {
    fun getNovel(): Novel? = novel
}
