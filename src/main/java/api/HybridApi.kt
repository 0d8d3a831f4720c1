package api

/** What the hybrid module offers the app. */
interface HybridApi
