package backend;

/** Endpoints of the backend stand-in for the read-pen backend (zaldevo ApiUrls: /center/..., /mobile/u/...). */
class ReadpenEndpoints {

	static void register(BackendServer backend) {
	}
}
