package sinks

/** Where downloaded files are written (one per download path, cached in SettingsStore.sinkCache). */
interface FileSink
